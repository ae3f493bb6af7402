/*
 * Holds one category's id, name and logo as text, read only through getters and null when unset.
 */
package fenrezo.businesslisting;

/**
 * One business category.
 */
public class category_response {

    private String id;
    private String category;
    private String category_logo;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getCategory_logo() {
        return category_logo;
    }
}

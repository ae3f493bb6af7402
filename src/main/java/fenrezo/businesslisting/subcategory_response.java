/*
 * Holds one sub-category's id, name and logo as text; there are getters only, so the fields stay
 * null unless written directly.
 */
package fenrezo.businesslisting;

/**
 * One business sub-category.
 */
public class subcategory_response {

    private String id;
    private String subCategoryName;
    private String subcategoryLogo;

    public String getId() {
        return id;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public String getSubcategoryLogo() {
        return subcategoryLogo;
    }
}

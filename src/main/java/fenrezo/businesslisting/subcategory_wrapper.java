package fenrezo.businesslisting;

import java.util.List;

/**
 * Answer of subCategoryList: the sub-categories of a category.
 */
public class subcategory_wrapper {

    private String status;
    private List<subcategory_response> result;

    public String getStatus() {
        return status;
    }

    public List<subcategory_response> getResult() {
        return result;
    }
}

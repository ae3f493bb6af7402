/*
 * Holds the categoryList answer: a text status and the category list, each null until set.
 */
package fenrezo.businesslisting;

import java.util.List;

/**
 * Answer of categoryList: the business categories.
 */
public class categorywrappe {

    private String status;
    private List<category_response> result;

    public String getStatus() {
        return status;
    }

    public List<category_response> getResult() {
        return result;
    }
}

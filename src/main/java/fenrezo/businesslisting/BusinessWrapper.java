/*
 * Holds the b2bstallInfo answer: a text status plus the business list, both null until set.
 */
package fenrezo.businesslisting;

import java.util.List;

/**
 * Answer of b2bstallInfo: the businesses.
 */
public class BusinessWrapper {

    private String status;
    private List<BListingData> result;

    public String getStatus() {
        return status;
    }

    public List<BListingData> getResult() {
        return result;
    }
}

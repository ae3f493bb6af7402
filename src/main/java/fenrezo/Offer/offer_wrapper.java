/*
 * Response holder pairing a status string with a list of offer_response items, exposed by getters
 * only.
 */
package fenrezo.Offer;

import java.util.List;

/**
 * Answer of offers: the offers.
 */
public class offer_wrapper {

    private String status;
    private List<offer_response> result;

    public String getStatus() {
        return status;
    }

    public List<offer_response> getResult() {
        return result;
    }
}

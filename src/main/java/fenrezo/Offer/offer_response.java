/*
 * One offer as four strings (product, text, link and image) with getters only.
 */
package fenrezo.Offer;

/**
 * One offer with its picture and link.
 */
public class offer_response {

    private String offerProduct;
    private String offerText;
    /**
     * The link is a plain string; no URL check or parsing is done here.
     */
    private String offerLink;
    private String offerImage;

    public String getOfferProduct() {
        return offerProduct;
    }

    public String getOfferText() {
        return offerText;
    }

    public String getOfferLink() {
        return offerLink;
    }

    public String getOfferImage() {
        return offerImage;
    }
}

/*
 * Holds one status string; it has no setter and is only read.
 */
package fenrezo.celebration;

/**
 * Answer of sendWishes.
 */
public class SendWishesWrapper {

    private String status;

    public String getStatus() {
        return status;
    }
}

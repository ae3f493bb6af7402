package fenrezo.photo;

import java.util.List;

/**
 * Answer of momentsByEventId: the pictures of an event.
 */
public class momentyearwrapper {

    private String status;
    private List<momentyearresponse> result;

    public String getStatus() {
        return status;
    }

    public List<momentyearresponse> getResult() {
        return result;
    }
}

package fenrezo.celebration;

import java.util.List;

/**
 * Answer of myWishes: the wishes the user received.
 */
public class mybdaywisheswrapper {

    private String status;
    private List<mybdaywishesresponse> result;

    public String getStatus() {
        return status;
    }

    public List<mybdaywishesresponse> getResult() {
        return result;
    }
}

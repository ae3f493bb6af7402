package fenrezo.Cards;

import java.util.List;

/**
 * Answer of sliderList: the slider cards.
 */
public class cardwrapper {

    private String status;
    private List<cardresponse> result;

    public String getStatus() {
        return status;
    }

    public List<cardresponse> getResult() {
        return result;
    }
}

package fenrezo.photo;

import java.util.List;

/**
 * Answer of yearList: the years that have photos.
 */
public class YearlistWrapper {

    private String status;
    private List<YearlistResponse> result;

    public String getStatus() {
        return status;
    }

    public List<YearlistResponse> getResult() {
        return result;
    }
}

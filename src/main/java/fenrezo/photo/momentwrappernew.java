package fenrezo.photo;

import java.util.List;

/**
 * Answer of moments read as years with their events.
 */
public class momentwrappernew {

    private String status;
    private List<momentresponsenew> result;

    public String getStatus() {
        return status;
    }

    public List<momentresponsenew> getResult() {
        return result;
    }
}

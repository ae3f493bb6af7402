package fenrezo.photo;

import java.util.List;

/**
 * Answer of moments read as named albums of pictures.
 */
public class PhotoWrapper {

    private String status;
    private List<Photos> result;

    public String getStatus() {
        return status;
    }

    public List<Photos> getResult() {
        return result;
    }
}

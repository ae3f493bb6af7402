package fenrezo.photos;

import java.util.List;

import fenrezo.photo.Photos;

/**
 * Answer of cubeBulletin: the bulletins, each a named set of page pictures.
 */
public class PhotosWrapper {

    private String status;
    private List<Photos> result;

    public String getStatus() {
        return status;
    }

    public List<Photos> getResult() {
        return result;
    }
}

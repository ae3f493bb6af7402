package fenrezo.photo;

/**
 * One picture of an event.
 */
public class momentyearresponse {

    private String image;

    public String getImage() {
        return image;
    }
}

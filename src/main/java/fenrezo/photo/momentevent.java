package fenrezo.photo;

/**
 * One event of a year and its picture.
 */
public class momentevent {

    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}

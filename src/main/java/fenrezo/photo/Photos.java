package fenrezo.photo;

import java.util.ArrayList;

/**
 * One album: its name, year and picture URLs.
 */
public class Photos {

    private String name;
    private String year;
    private ArrayList<String> image;

    public String getName() {
        return name;
    }

    public String getYear() {
        return year;
    }

    public ArrayList<String> getImage() {
        return image;
    }
}

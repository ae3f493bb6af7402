/*
 * Read-only holder for one news item: seven string fields with getters and no setters, so its
 * values come from whatever builds it, and being Serializable it can be passed whole through Java
 * serialization.
 */
package fenrezo.EventsAndNews;

import java.io.Serializable;

/**
 * One news item.
 */
public class NewsData implements Serializable {

    private String title;
    private String shortDescription;
    private String longDescription;
    private String date;
    private String time;
    private String place;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getPlace() {
        return place;
    }

    public String getImage() {
        return image;
    }
}

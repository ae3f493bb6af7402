package fenrezo.EventsRsvp;

import java.io.Serializable;

/**
 * One picture of an event.
 */
public class EventImage implements Serializable {

    private String image;

    public String getImage() {
        return image;
    }
}

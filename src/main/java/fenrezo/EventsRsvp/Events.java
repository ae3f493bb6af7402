/*
 * Read-only record of one event: string fields with getters only, plus a list of EventImage. Both
 * this class and EventImage are Serializable, so an event can be serialized together with its
 * pictures.
 */
package fenrezo.EventsRsvp;

import java.io.Serializable;
import java.util.List;

/**
 * One event with the user's RSVP, favourite flag and food choice.
 */
public class Events implements Serializable {

    private String id;
    private String eventName;
    private String eventDate;
    private String eventTime;
    private String eventPlace;
    private String event_description;
    private String image;
    /**
     * Coordinates are held as strings; nothing here parses them, so a caller must convert them and
     * handle a null or non-numeric value itself.
     */
    private String latitude;
    private String longitude;
    private String status;
    private String sponsor_name;
    private String sponsor_image;
    private String coordinator;
    private String food;
    /**
     * The favourite flag is a string, not a boolean; this class does not define which values mean
     * set.
     */
    private String is_favarourite;
    private List<EventImage> images;

    public String getId() {
        return id;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getEventTime() {
        return eventTime;
    }

    public String getEventPlace() {
        return eventPlace;
    }

    public String getEvent_description() {
        return event_description;
    }

    public String getImage() {
        return image;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getStatus() {
        return status;
    }

    public String getSponsor_name() {
        return sponsor_name;
    }

    public String getSponsor_image() {
        return sponsor_image;
    }

    public String getCoordinator() {
        return coordinator;
    }

    public String getFood() {
        return food;
    }

    public String getIs_favarourite() {
        return is_favarourite;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show in this
     * event.
     */
    public List<EventImage> getImages() {
        return images;
    }
}

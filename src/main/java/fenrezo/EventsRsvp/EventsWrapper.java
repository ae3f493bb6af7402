package fenrezo.EventsRsvp;

import java.util.List;

/**
 * Answer of the event calls (list, favourites, RSVP, questions, suggestion).
 */
public class EventsWrapper {

    private String status;
    private String message;
    private List<Events> result;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Events> getResult() {
        return result;
    }
}

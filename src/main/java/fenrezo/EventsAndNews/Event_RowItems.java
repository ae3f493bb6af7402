/*
 * Holds one event as seven strings, set through the constructor and read or changed through plain
 * getters and setters; nothing is validated, so any field may be null or empty.
 */
package fenrezo.EventsAndNews;

public class Event_RowItems {

    String evntid,EventTitle,EventShortDescription,EventLongDescription,EventDate,EventTime,EventPlace;

    /**
     * Arguments are taken in the order id, title, short description, long description, date, time,
     * place; because every one is a String, swapping two still compiles and silently stores values
     * in the wrong fields.
     */
    public Event_RowItems(String evntid, String eventTitle, String eventShortDescription, String eventLongDescription, String eventDate, String eventTime, String eventPlace) {
        this.evntid = evntid;
        EventTitle = eventTitle;
        EventShortDescription = eventShortDescription;
        EventLongDescription = eventLongDescription;
        EventDate = eventDate;
        EventTime = eventTime;
        EventPlace = eventPlace;
    }

    public String getEvntid() {
        return evntid;
    }

    public void setEvntid(String evntid) {
        this.evntid = evntid;
    }

    /**
     * Event_Adapter reads only the title, short description, date and place getters; it stores the
     * id, long description and time but does not show them.
     */
    public String getEventTitle() {
        return EventTitle;
    }

    public void setEventTitle(String eventTitle) {
        EventTitle = eventTitle;
    }

    public String getEventShortDescription() {
        return EventShortDescription;
    }

    public void setEventShortDescription(String eventShortDescription) {
        EventShortDescription = eventShortDescription;
    }

    public String getEventLongDescription() {
        return EventLongDescription;
    }

    public void setEventLongDescription(String eventLongDescription) {
        EventLongDescription = eventLongDescription;
    }

    public String getEventDate() {
        return EventDate;
    }

    public void setEventDate(String eventDate) {
        EventDate = eventDate;
    }

    public String getEventTime() {
        return EventTime;
    }

    public void setEventTime(String eventTime) {
        EventTime = eventTime;
    }

    public String getEventPlace() {
        return EventPlace;
    }

    public void setEventPlace(String eventPlace) {
        EventPlace = eventPlace;
    }



}

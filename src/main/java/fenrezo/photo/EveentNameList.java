/*
 * Holds one event label string, which starts as empty rather than null.
 */
package fenrezo.photo;

public class EveentNameList {
    public String Event="";

    public String getEvent() {
        return Event;
    }

    public void setEvent(String event) {
        Event = event;
    }
}

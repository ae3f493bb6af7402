/*
 * Pairs a year string with its list of momentevent entries; neither has a setter.
 */
package fenrezo.photo;

import java.util.List;

/**
 * One year and its events.
 */
public class momentresponsenew {

    private String year;
    private List<momentevent> events;

    public String getYear() {
        return year;
    }

    public List<momentevent> getEvents() {
        return events;
    }
}

/*
 * Response holder pairing a status string with a list of Notification items, read through getters
 * only.
 */
package fenrezo.Notification;

import java.util.List;

/**
 * Answer of notification: the user's notifications.
 */
public class NotificationWrapper {

    private String status;
    private List<Notification> result;

    public String getStatus() {
        return status;
    }

    public List<Notification> getResult() {
        return result;
    }
}

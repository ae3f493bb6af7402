/*
 * One notification as two strings; dateTime is kept as received and never parsed here.
 */
package fenrezo.Notification;

/**
 * One notification.
 */
public class Notification {

    private String message;
    private String dateTime;

    public String getMessage() {
        return message;
    }

    public String getDateTime() {
        return dateTime;
    }
}

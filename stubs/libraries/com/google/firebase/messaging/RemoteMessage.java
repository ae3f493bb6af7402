/*
 * Plain stand-in for Google's push-messaging client RemoteMessage, written for this project: the
 * push server cannot be had, so the host or a test builds a data message from its data map and
 * hands it to the service.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The notification part: a data message has none. */
    public Notification getNotification() {
        return null;
    }

    public static class Notification {
    }
}

/*
 * Stand-in for the VolleyPlus library's ServerError, written for this project: the server failed
 * (HTTP 500 or above).
 */
package com.android.volley.error;

public class ServerError extends VolleyError {

    public ServerError(String message, Throwable cause) {
        super(message, cause);
    }
}

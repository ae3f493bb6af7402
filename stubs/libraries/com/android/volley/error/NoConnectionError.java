/*
 * Stand-in for the VolleyPlus library's NoConnectionError, written for this project: no connection
 * could be made (refused, or unknown host).
 */
package com.android.volley.error;

public class NoConnectionError extends NetworkError {

    public NoConnectionError(String message, Throwable cause) {
        super(message, cause);
    }
}

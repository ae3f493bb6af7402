/*
 * Stand-in for the VolleyPlus library's TimeoutError, written for this project: the server did not
 * answer in time.
 */
package com.android.volley.error;

public class TimeoutError extends VolleyError {

    public TimeoutError(String message, Throwable cause) {
        super(message, cause);
    }
}

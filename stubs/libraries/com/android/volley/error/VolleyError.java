/*
 * Stand-in for the VolleyPlus library's VolleyError, written for this project: the failure a
 * request's error listener receives; its subtypes tell the kind.
 */
package com.android.volley.error;

public class VolleyError extends Exception {

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }
}

/*
 * Stand-in for the VolleyPlus library's AuthFailureError, written for this project: the server
 * refused the request (HTTP 401 or 403).
 */
package com.android.volley.error;

public class AuthFailureError extends VolleyError {

    public AuthFailureError(String message, Throwable cause) {
        super(message, cause);
    }
}

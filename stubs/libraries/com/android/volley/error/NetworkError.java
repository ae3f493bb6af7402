/*
 * Stand-in for the VolleyPlus library's NetworkError, written for this project: the exchange
 * failed (an HTTP error status or an I/O failure).
 */
package com.android.volley.error;

public class NetworkError extends VolleyError {

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}

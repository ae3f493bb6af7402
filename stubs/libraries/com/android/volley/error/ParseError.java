/*
 * Stand-in for the VolleyPlus library's ParseError, written for this project: the answer could not
 * be turned into the asked type.
 */
package com.android.volley.error;

public class ParseError extends VolleyError {

    public ParseError(String message, Throwable cause) {
        super(message, cause);
    }
}

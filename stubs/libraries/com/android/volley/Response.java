/*
 * Stand-in for the VolleyPlus library's Response, written for this project: the two callbacks a
 * request delivers to, the answer or the failure.
 */
package com.android.volley;

import com.android.volley.error.VolleyError;

public class Response<T> {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}

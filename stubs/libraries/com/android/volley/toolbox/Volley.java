/*
 * Stand-in for the VolleyPlus library's Volley helper, written for this project: makes a
 * RequestQueue.
 */
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public class Volley {

    /** The context is not needed: the queue keeps no cache on disk. */
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}

/*
 * Stand-in for the VolleyPlus library's Request, written for this project: the base of a request
 * that a RequestQueue sends (HTTP method, URL, form parameters, where its answer goes).
 */
package com.android.volley;

import com.android.volley.error.AuthFailureError;
import com.android.volley.error.ParseError;
import com.android.volley.error.VolleyError;

import java.util.Map;

public abstract class Request<T> {

    /** The HTTP methods a request can use. */
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int method;
    private final String url;
    private final Response.ErrorListener errorListener;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /** The form fields a POST sends; none unless a subclass says otherwise. */
    protected Map<String, String> getParams() throws AuthFailureError {
        return null;
    }

    /** Turns the body of a successful answer into the type the listener takes. */
    protected abstract T parseResponse(byte[] body, String contentType) throws ParseError;

    /** Hands a parsed answer to the listener (called on the main thread). */
    protected abstract void deliverResponse(T response);

    /** Hands a failure to the error listener (called on the main thread). */
    protected void deliverError(VolleyError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}

/*
 * Stand-in for the VolleyPlus library's StringRequest, written for this project: a request whose
 * answer is the body as a String, decoded with the charset the Content-Type names (UTF-8 if none).
 */
package com.android.volley.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.ParseError;

import java.nio.charset.Charset;

public class StringRequest extends Request<String> {

    private final Response.Listener<String> listener;

    public StringRequest(int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected String parseResponse(byte[] body, String contentType) throws ParseError {
        String charset = "UTF-8";
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String p = part.trim();
                if (p.toLowerCase().startsWith("charset=")) {
                    charset = p.substring("charset=".length()).replace("\"", "").trim();
                }
            }
        }
        try {
            return new String(body, Charset.forName(charset));
        } catch (IllegalArgumentException e) {
            throw new ParseError("Unknown charset " + charset, e);
        }
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}

/*
 * Stand-in for the VolleyPlus library's RequestQueue, written for this project: add() sends the
 * request over HttpURLConnection on a background thread (so the JVM's http.proxyHost/proxyPort
 * settings apply), POSTs getParams() form-url-encoded in UTF-8, and delivers the answer's body or
 * a VolleyError subtype on the main looper.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.AuthFailureError;
import com.android.volley.error.NetworkError;
import com.android.volley.error.NoConnectionError;
import com.android.volley.error.ServerError;
import com.android.volley.error.TimeoutError;
import com.android.volley.error.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sends each added request once, over HttpURLConnection on a shared daemon thread pool, then posts
 * the parsed body or a VolleyError to the main looper; unlike the library's queue, it needs no
 * start() call, keeps no response cache and never retries.
 */
public class RequestQueue {

    /**
     * One fixed connect and read timeout for every request, where the library takes the timeout
     * and retry count from each request's retry policy.
     */
    private static final int TIMEOUT_MS = 15000;

    /** One pool of daemon threads shared by every queue, so queues made per call cost nothing. */
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "request-queue");
            t.setDaemon(true);
            return t;
        }
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Queues the request. As with the library, it is sent later, not inside add(): the caller may
     * still be setting up what getParams() reads, so sending starts once the main thread has
     * finished its current work.
     */
    public <T> Request<T> add(final Request<T> request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                NETWORK.execute(new Runnable() {
                    @Override
                    public void run() {
                        perform(request);
                    }
                });
            }
        });
        return request;
    }

    private <T> void perform(final Request<T> request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            try {
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                connection.setUseCaches(false);
                if (request.getMethod() == Request.Method.POST) {
                    byte[] body = encodeForm(request.getParams());
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded; charset=UTF-8");
                    connection.setFixedLengthStreamingMode(body.length);
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(body);
                    } finally {
                        out.close();
                    }
                } else {
                    connection.setRequestMethod("GET");
                }
                int status = connection.getResponseCode();
                if (status < 200 || status > 299) {
                    deliverError(request, errorForStatus(status, connection.getResponseMessage()));
                    return;
                }
                byte[] body = readAll(connection.getInputStream());
                final T parsed = request.parseResponse(body, connection.getContentType());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        request.deliverResponse(parsed);
                    }
                });
            } finally {
                connection.disconnect();
            }
        } catch (VolleyError e) {
            deliverError(request, e);
        } catch (SocketTimeoutException e) {
            deliverError(request, new TimeoutError(describe(e), e));
        } catch (ConnectException | UnknownHostException e) {
            deliverError(request, new NoConnectionError(describe(e), e));
        } catch (IOException | RuntimeException e) {
            deliverError(request, new NetworkError(describe(e), e));
        }
    }

    private static VolleyError errorForStatus(int status, String reason) {
        String message = "HTTP " + status + (reason != null ? " " + reason : "");
        if (status == 401 || status == 403) {
            return new AuthFailureError(message, null);
        }
        if (status >= 500) {
            return new ServerError(message, null);
        }
        return new NetworkError(message, null);
    }

    private void deliverError(final Request<?> request, final VolleyError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                request.deliverError(error);
            }
        });
    }

    /** key=value pairs joined with '&', both URL-encoded in UTF-8; a null value is sent empty. */
    private static byte[] encodeForm(Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                String value = entry.getValue() == null ? "" : entry.getValue();
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
        }
        return form.toString().getBytes("UTF-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static String describe(Exception e) {
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }
}

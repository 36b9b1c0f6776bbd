// Stand-in for Volley's RequestQueue: each request runs over HttpURLConnection on its own thread and is answered on the main thread.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestQueue {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};
    private final Handler main = new Handler(Looper.getMainLooper());

    public <T> Request<T> add(final Request<T> request) {
        // Each request gets a new thread, with no cache, retry or cancelling, unlike Volley's
        // dispatchers.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                // No body or headers are sent, even for POST and PUT.
                connection.setRequestMethod(METHODS[request.method]);
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                } finally {
                    connection.disconnect();
                }
                T response = request.parse(body.toByteArray());
                main.post(() -> request.deliverResponse(response));
            } catch (Exception e) {
                main.post(() -> request.errorListener.onErrorResponse(new VolleyError(e)));
            }
        }).start();
        return request;
    }
}

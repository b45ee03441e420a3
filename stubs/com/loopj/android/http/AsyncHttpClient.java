/*
 * The params argument of get is ignored, so none of it reaches the URL as it would in the library.
 * Each call runs its request on a new thread of its own.
 */
package com.loopj.android.http;

import android.os.Handler;
import android.os.Looper;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for android-async-http's AsyncHttpClient: a real GET through HttpURLConnection on a
 * background thread, answered on the main thread. When the system property standin.url is set
 * (for example http://127.0.0.1:8080), every request goes to that base address instead, its path
 * and query kept.
 */
public class AsyncHttpClient {
    private int timeout = 10000;

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void get(final String url, RequestParams params, final AsyncHttpResponseHandler handler) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        handler.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = 0;
                List<Header> headers = new ArrayList<>();
                byte[] body = null;
                Throwable error = null;
                try {
                    HttpURLConnection connection = open(url, timeout);
                    status = connection.getResponseCode();
                    for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                        for (String value : field.getValue()) {
                            headers.add(new Header(field.getKey(), value));
                        }
                    }
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    body = in == null ? new byte[0] : readAll(in);
                    if (status >= 300) {
                        error = new IOException("HTTP " + status);
                    }
                } catch (IOException e) {
                    error = e;
                }
                deliver(mainThread, handler, status, headers.toArray(new Header[0]), body, error);
            }
        }).start();
    }

    private static void deliver(Handler mainThread, final AsyncHttpResponseHandler handler, final int status, final Header[] headers,
                                final byte[] body, final Throwable error) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    handler.onSuccess(status, headers, body);
                } else {
                    handler.onFailure(status, headers, body, error);
                }
                handler.onFinish();
            }
        });
    }

    /** Opens a GET connection, sent to the standin.url base address when that is set. */
    public static HttpURLConnection open(String url, int timeout) throws IOException {
        String base = System.getProperty("standin.url");
        URL target = new URL(url);
        if (base != null && !base.isEmpty()) {
            target = new URL(base.replaceAll("/+$", "") + target.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        return connection;
    }

    public static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            for (int read; (read = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }
}

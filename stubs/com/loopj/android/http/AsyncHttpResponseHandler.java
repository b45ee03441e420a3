package com.loopj.android.http;

import cz.msebera.android.httpclient.Header;

/**
 * Stand-in for android-async-http's AsyncHttpResponseHandler: the client calls it on the main
 * thread, start first, then success or failure, then finish.
 */
public abstract class AsyncHttpResponseHandler {
    public void onStart() {
    }

    public void onFinish() {
    }

    public abstract void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

    public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);
}

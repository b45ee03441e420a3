package com.c.a.a;

/**
 * Stand-in for android-async-http's AsyncHttpResponseHandler: the client calls it on the main
 * thread, start first, then success or failure, then finish.
 */
public abstract class c_2 {
    // onStart
    public void a() {
    }

    // onFinish
    public void b() {
    }

    // onSuccess
    public abstract void a(int statusCode, a.a.a.a.e_2[] headers, byte[] responseBody);

    // onFailure
    public abstract void a(int statusCode, a.a.a.a.e_2[] headers, byte[] responseBody, Throwable error);
}

package com.loopj.android.http;

/** Stand-in for android-async-http's RequestParams: the app sends none. */
public class RequestParams {
}

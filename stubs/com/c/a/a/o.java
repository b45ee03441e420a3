package com.c.a.a;

/** Stand-in for android-async-http's RequestParams: the app sends none. */
public class o {
}

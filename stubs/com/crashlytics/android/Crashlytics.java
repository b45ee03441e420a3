package com.crashlytics.android;

/** Stand-in for Crashlytics (a crash-reporting service, not rebuilt): a kit that reports nothing. */
public class Crashlytics {
}

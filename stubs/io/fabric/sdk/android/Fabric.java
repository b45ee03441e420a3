package io.fabric.sdk.android;

import android.content.Context;

/** Stand-in for Fabric, the crash reporter's host (a reporting service, not rebuilt): starts no kit. */
public class Fabric {
    public static void with(Context context, com.crashlytics.android.Crashlytics... kits) {
    }
}

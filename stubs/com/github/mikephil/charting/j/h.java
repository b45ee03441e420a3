package com.github.mikephil.charting.j;

import android.os.Build;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): Utils. */
public class h {
    // getSDKInt
    public static int d() {
        return Build.VERSION.SDK_INT;
    }
}

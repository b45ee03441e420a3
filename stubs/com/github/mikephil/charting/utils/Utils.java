package com.github.mikephil.charting.utils;

import android.os.Build;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): Utils. */
public class Utils {
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}

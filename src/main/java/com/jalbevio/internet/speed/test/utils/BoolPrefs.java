package com.jalbevio.internet.speed.test.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class BoolPrefs {

    public static void setBooleanPref(Context context, String prefrence, boolean value) {
        // Mode 0 is MODE_PRIVATE; the file name must stay spelled as it is here, or saved values
        // are lost.
        SharedPreferences.Editor editor = context.getSharedPreferences("SppedTestMeter", 0).edit();
        editor.putBoolean(prefrence, value);
        editor.commit();
    }

    public static boolean getBooleanPref(Context context, String prefrence) {
        // A key that has never been set reads as true.
        return context.getSharedPreferences("SppedTestMeter", 0).getBoolean(prefrence, true);
    }

}

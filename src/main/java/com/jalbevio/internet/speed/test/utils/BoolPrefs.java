package com.jalbevio.internet.speed.test.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class BoolPrefs {

    public static void setBooleanPref(Context context, String preference, boolean value) {
        // The file name must stay spelled as it is here, or saved values are lost.
        SharedPreferences.Editor editor = context.getSharedPreferences("SppedTestMeter", Context.MODE_PRIVATE).edit();
        editor.putBoolean(preference, value);
        editor.commit();
    }

    public static boolean getBooleanPref(Context context, String preference) {
        // A key that has never been set reads as true.
        return context.getSharedPreferences("SppedTestMeter", Context.MODE_PRIVATE).getBoolean(preference, true);
    }

}

/*
 * Saves and loads one ad list string under a single key in the app's default shared preferences.
 */
package com.jalbevio.internet.speed.test.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class AdsPrefs {

    public static String getAdsList(Context context) {
        // Returns an empty string when nothing has been saved yet.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_ads_list1", "");
    }

    public static void setAdsList(Context context, String adsList) {
        // commit writes to disk before returning; its boolean result is not checked.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_ads_list1", adsList).commit();
    }

}

/*
 * Keeps the two more-apps JSON arrays as strings in the default SharedPreferences under fixed
 * keys. GiftAds writes them with setApps, and the getters return an empty string until the first
 * successful load.
 */
package com.prilanor.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The more-apps lists as JSON in the default preferences; an empty string when none is stored.
 */
public class PrefsUtil {

    public static String getTopNewApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_topnew_apps", "");
    }

    public static String getFeaturedApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_featured_apps", "");
    }

    /**
     * Both keys are written in one edit and committed together, so the two lists change at the
     * same time.
     */
    public static void setApps(Context context, String topNewApps, String featuredApps) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_topnew_apps", topNewApps)
                .putString("pref_featured_apps", featuredApps)
                .commit();
    }
}

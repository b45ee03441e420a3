/*
 * Keeps received and sent byte history and running totals in static fields shared across the whole
 * process. initHistory marks the store as initialized and pads both histories with 300 zeros.
 */
package com.jalbevio.internet.speed.test.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DataStore {
    public static boolean initialized;
    public static List<Long> rxHistory = new ArrayList<>();
    public static long rxTotal;
    public static List<Long> txHistory = new ArrayList<>();
    public static long txTotal;

    public static void initHistory() {
        Log.e("storeddata", "hello");
        initialized = true;
        // Each call appends 300 entries to each list, so two calls leave 600 in each.
        for (int i = 0; i < 300; i++) {
            rxHistory.add(0L);
            txHistory.add(0L);
        }
    }
}

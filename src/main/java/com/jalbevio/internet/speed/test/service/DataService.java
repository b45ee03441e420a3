/*
 * Runs as a started service that samples network traffic about once a second on the main-thread
 * Handler. Each sample takes the received and sent deltas from TrafficCounter. It shifts them into
 * DataStore's rolling histories and adds their sum to today's counters in the todaydata
 * preferences. It then refreshes or cancels the ongoing notification. onCreate starts the loop and
 * onDestroy stops it and removes the notification; isRunning is true between the two. formatBytes
 * is static so the fragments can reuse it to display byte counts.
 */
package com.jalbevio.internet.speed.test.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;

import com.jalbevio.internet.speed.test.utils.BoolPrefs;
import com.jalbevio.internet.speed.test.utils.DataStore;
import com.jalbevio.internet.speed.test.utils.TrafficCounter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Samples the traffic once a second into DataStore, counts it to today's Wi-Fi or mobile usage,
 * and keeps the speed notification when the "notification" setting is on.
 */
public class DataService extends Service {
    /**
     * Set in onCreate and cleared in onDestroy; AppStart reads it to avoid creating a second
     * instance.
     */
    public static boolean isRunning;
    public static boolean isActive;
    static final int NOTIFICATION_ID = 1;

    /**
     * Produces the date keys that HistoryFragment parses back with the same pattern.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
    private final Handler handler = new Handler();
    /**
     * The runnable reposts itself after each sample, so samples are one second plus the sampling
     * time apart. removeCallbacks in onDestroy breaks the chain.
     */
    private final Runnable sampler = new Runnable() {
        @Override
        public void run() {
            sample();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        isRunning = true;
        handler.postDelayed(sampler, 1000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if its process is killed, which
        // restarts sampling through onCreate.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(sampler);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void sample() {
        // remove(0) below needs non-empty histories, so initHistory runs while DataStore reports
        // itself uninitialized.
        if (!DataStore.initialized) {
            DataStore.initHistory();
        }
        // Index 0 is received, index 1 sent; each history keeps its last 300 seconds.
        List<Long> deltas = TrafficCounter.getTrafficDeltas();
        // The totals hold only the last second's bytes; updateNotification shows them as
        // per-second rates.
        DataStore.rxTotal = deltas.get(0);
        DataStore.txTotal = deltas.get(1);
        DataStore.rxHistory.remove(0);
        DataStore.rxHistory.add(DataStore.rxTotal);
        DataStore.txHistory.remove(0);
        DataStore.txHistory.add(DataStore.txTotal);
        addUsage(DataStore.rxTotal + DataStore.txTotal);
        updateNotification();
    }

    /**
     * todaydata holds today's "date", "wifi" and "mobile" bytes; when the date changes, the stored
     * day moves to monthdata as one "wifi,mobile" entry under its date.
     */
    void addUsage(long bytes) {
        SharedPreferences today = getSharedPreferences("todaydata", Context.MODE_PRIVATE);
        String date = dateFormat.format(new Date());
        // With no stored date, the default is today's date, so the very first sample is not
        // treated as a new day.
        String storedDate = today.getString("date", date);
        boolean newDay = !storedDate.equals(date);
        // A zero sample on the same day skips the write, but on a new day the rollover still
        // happens even with zero bytes.
        if (bytes == 0 && !newDay) {
            return;
        }
        SharedPreferences.Editor editor = today.edit();
        if (newDay) {
            // Example: todaydata {date D1, wifi 1000, mobile 200} becomes the monthdata entry D1 =
            // "1000,200" before todaydata is cleared and restarted under the new date.
            getSharedPreferences("monthdata", Context.MODE_PRIVATE).edit()
                    .putString(storedDate, today.getLong("wifi", 0) + "," + today.getLong("mobile", 0))
                    .apply();
            // Editor.clear is applied before the puts in the same edit regardless of call order,
            // so the new date and counter survive.
            editor.clear();
        }
        editor.putString("date", date);
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Without an active network the bytes are dropped, but the date is still written. Any
        // network type other than Wi-Fi counts as mobile.
        if (network != null) {
            String key = network.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
            // The reads from today still return the old day's values until apply, so a new day
            // starts from 0 instead of the previous count.
            editor.putLong(key, (newDay ? 0 : today.getLong(key, 0)) + bytes);
        }
        editor.apply();
    }

    void updateNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // When the setting is off, the notification is cancelled on every sample, so it disappears
        // within a second of being turned off.
        if (!BoolPrefs.getBooleanPref(getApplicationContext(), "notification")) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        SharedPreferences today = getSharedPreferences("todaydata", Context.MODE_PRIVATE);
        // The notification is rebuilt every second under the same id, which replaces the previous
        // one with the latest rates and today's totals.
        Notification notification = new Notification.Builder(this)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("Down " + formatBytes(DataStore.rxTotal) + "/s  Up " + formatBytes(DataStore.txTotal) + "/s")
                .setContentText("Today: Wi-Fi " + formatBytes(today.getLong("wifi", 0)) + ", Mobile " + formatBytes(today.getLong("mobile", 0)))
                .setOngoing(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    // A byte count as B, KB, MB or GB with up to two decimals.
    public static String formatBytes(long bytes) {
        DecimalFormat format = new DecimalFormat("#.##");
        if (bytes < 1024) {
            return bytes + " B";
        } else if (bytes < 1024 * 1024) {
            return format.format(bytes / 1024.0) + " KB";
        } else if (bytes < 1024 * 1024 * 1024) {
            return format.format(bytes / (1024.0 * 1024.0)) + " MB";
        }
        return format.format(bytes / (1024.0 * 1024.0 * 1024.0)) + " GB";
    }
}

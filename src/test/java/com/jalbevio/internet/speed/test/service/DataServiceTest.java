/*
 * Robolectric tests of DataService. Each call of second raises the cumulative ShadowTrafficStats
 * counters and advances the main looper one second, letting the service take a sample. The tests
 * then check DataStore's 300-entry histories and totals, the per-network daily bytes in todaydata,
 * the ongoing notification and its setting, and the move of a past day into monthdata as the
 * artists tab shows it. DataService.isRunning is static, so it is reset around every test.
 */
package com.jalbevio.internet.speed.test.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalbevio.internet.speed.test.Host;
import com.jalbevio.internet.speed.test.R;
import com.jalbevio.internet.speed.test.activity.MainActivity;
import com.jalbevio.internet.speed.test.activity.NewHomeActivity;
import com.jalbevio.internet.speed.test.utils.BoolPrefs;
import com.jalbevio.internet.speed.test.utils.DataStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DataServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Cumulative counters, as TrafficStats reports them. The assertions expect only their change
     * per second, so the start value never shows.
     */
    private int rx = 100000, tx = 100000;

    @Before
    public void setUp() {
        DataService.isRunning = false;
        Host.unreachable();
    }

    @After
    public void tearDown() {
        DataService.isRunning = false;
    }

    /** One second of the service with the given traffic. */
    private void second(int received, int sent) {
        ShadowTrafficStats.setTotalRxBytes(rx += received);
        ShadowTrafficStats.setTotalTxBytes(tx += sent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private DataService startService() {
        DataService service = Robolectric.buildService(DataService.class).create().get();
        // One idle second after create, so the service has sampled once before any traffic is
        // added.
        second(0, 0);
        return service;
    }

    @Test
    public void homeScreensStartTheServiceUnlessItRuns() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(DataService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        shadowOf(app).clearStartedServices();
        DataService.isRunning = true;
        Robolectric.buildActivity(NewHomeActivity.class).setup();
        // Runs pending main-looper work, so a start that was posted rather than made at once would
        // still be caught.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void broadcastsStartTheServiceThroughTheReceiver() {
        for (String action : new String[]{"com.tofabd.internetmeter", Intent.ACTION_BOOT_COMPLETED}) {
            app.sendBroadcast(new Intent(action));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(DataService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        }
    }

    @Test
    public void eachSecondIsSampledAndCountedByNetworkType() {
        Host.network(ConnectivityManager.TYPE_WIFI);
        startService();
        assertTrue(DataService.isRunning);
        second(3072, 1024);

        // After one second of 3072 B in and 1024 B out, both histories stay at 300 entries with
        // the newest at index 299. rxTotal holds the last second's 3072 B, and today's wifi count
        // is in plus out: 3072 + 1024 = 4096.
        assertEquals(300, DataStore.rxHistory.size());
        assertEquals(300, DataStore.txHistory.size());
        assertEquals(3072L, (long) DataStore.rxHistory.get(299));
        assertEquals(1024L, (long) DataStore.txHistory.get(299));
        assertEquals(3072, DataStore.rxTotal);
        SharedPreferences today = app.getSharedPreferences("todaydata", Context.MODE_PRIVATE);
        assertEquals(4096, today.getLong("wifi", 0));

        // On mobile, the next second's 500 B goes to mobile only and wifi stays 4096. The tx
        // history shifts one place, so the earlier 1024 moves to index 298.
        Host.network(ConnectivityManager.TYPE_MOBILE);
        second(500, 0);
        assertEquals(4096, today.getLong("wifi", 0));
        assertEquals(500, today.getLong("mobile", 0));
        assertEquals(0L, (long) DataStore.txHistory.get(299));
        assertEquals(1024L, (long) DataStore.txHistory.get(298));
    }

    @Test
    public void notificationFollowsTheSetting() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        startService();
        second(2048, 0);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // 2048 B in the last second is 2 KB. The two spaces between the parts belong to the
        // expected title.
        assertEquals("Down 2 KB/s  Up 0 B/s", shadowOf(notification).getContentTitle().toString());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        BoolPrefs.setBooleanPref(app, "notification", false);
        second(2048, 0);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void aNewDayMovesUsageToHistory() {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy");
        // A date three days back, in the format the service stores. Its first sample then sees a
        // different day and files "2048,1536" (wifi, mobile) under that date in monthdata.
        String earlier = format.format(new Date(System.currentTimeMillis() - 3 * 86400000L));
        app.getSharedPreferences("todaydata", Context.MODE_PRIVATE).edit()
                .putString("date", earlier).putLong("wifi", 2048).putLong("mobile", 1536).commit();
        Host.network(ConnectivityManager.TYPE_MOBILE);
        startService();
        // 1 MiB in and 0.5 MiB out on mobile make today's mobile 1572864 B, shown as 1.5 MB, while
        // wifi starts again from 0.
        second(1024 * 1024, 512 * 1024);

        assertEquals("2048,1536", app.getSharedPreferences("monthdata", Context.MODE_PRIVATE).getString(earlier, null));
        NewHomeActivity activity = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        activity.findViewById(R.id.navigation_artists).performClick();
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        rows = (ViewGroup) rows.getChildAt(0);
        assertEquals(2, rows.getChildCount());
        assertCard(rows.getChildAt(0), format.format(new Date()), "Wi-Fi: 0 B", "Mobile: 1.5 MB", "Total: 1.5 MB");
        // Newest day first. The old card totals 2048 + 1536 = 3584 B, which is 3.5 KB.
        assertCard(rows.getChildAt(1), earlier, "Wi-Fi: 2 KB", "Mobile: 1.5 KB", "Total: 3.5 KB");
    }

    /**
     * texts must give the date, Wi-Fi, mobile and total in that order, matching ids.
     */
    private static void assertCard(android.view.View card, String... texts) {
        int[] ids = {R.id.id_date, R.id.id_wifi, R.id.mobile, R.id.total};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) card.findViewById(ids[i])).getText().toString());
        }
    }
}

/*
 * Robolectric tests of NewHomeActivity's graph tab, opened by clicking navigation_albums. One test
 * fills DataStore's static histories and totals, then checks the speed labels, the chart and its
 * peak line, and that they follow later DataStore changes on their own. The other serves a
 * photoset JSON from a temporary folder and checks the ad card online, offline and with an emptied
 * ad list.
 */
package com.jalbevio.internet.speed.test.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.LineDataSet;
import com.jalbevio.internet.speed.test.Host;
import com.jalbevio.internet.speed.test.R;
import com.jalbevio.internet.speed.test.activity.NewHomeActivity;
import com.jalbevio.internet.speed.test.utils.AdsPrefs;
import com.jalbevio.internet.speed.test.utils.DataStore;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class SpeedGraphFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Null when each test starts; openGraph builds it once, and later calls in the same test click
     * the tab again on the same activity.
     */
    private ActivityController<NewHomeActivity> home;

    /**
     * home.pause() needs openGraph to have run in the test, as home is otherwise null.
     */
    @After
    public void tearDown() {
        // pausing stops the graph's refresh thread
        home.pause();
        Host.stop();
    }

    private NewHomeActivity openGraph() {
        if (home == null) {
            home = Robolectric.buildActivity(NewHomeActivity.class).setup();
        }
        home.get().findViewById(R.id.navigation_albums).performClick();
        return home.get();
    }

    @Test
    public void chartShowsTheLastMinuteInKilobytesAndLabelsTheSpeeds() throws Exception {
        Host.unreachable();
        DataStore.initialized = true;
        DataStore.rxHistory.clear();
        DataStore.txHistory.clear();
        // Indexes 0 to 239 hold 1 GiB each, and 240 to 299 rise 0, 1024, … up to 59 × 1024 B. The
        // 60 entries running 0 to 59 show that only the last 60 samples are plotted, in KB, and
        // that the 1 GiB samples reach neither the plot nor the axis. Upload's 512 B is 0.5 KB.
        for (int i = 0; i < 300; i++) {
            DataStore.rxHistory.add(i < 240 ? 1 << 30 : (i - 240) * 1024L);
            DataStore.txHistory.add(512L);
        }
        // The labels read these totals, not the histories: 500 B stays in bytes, and 1536 B is
        // 1536 / 1024 = 1.5 KB.
        DataStore.rxTotal = 500;
        DataStore.txTotal = 1536;
        final NewHomeActivity activity = openGraph();
        Host.waitFor(() -> Host.text(activity, R.id.text_download).equals("500 B/s"));
        assertEquals("1.5 KB/s", Host.text(activity, R.id.text_upload));

        LineChart chart = activity.findViewById(R.id.lineChart);
        LineDataSet upload = (LineDataSet) chart.getData().dataSets.get(0);
        LineDataSet download = (LineDataSet) chart.getData().dataSets.get(1);
        assertEquals(2, chart.getData().dataSets.size());
        assertEquals(60, download.entries.size());
        assertEquals(0f, download.entries.get(0).y, 0);
        assertEquals(59f, download.entries.get(59).y, 0);
        assertEquals(0.5f, upload.entries.get(30).y, 0);
        LimitLine peak = chart.getAxisLeft().limitLines.get(0);
        assertEquals("59 KB/s", peak.label);
        assertEquals(256f, chart.getAxisLeft().maximum, 0);

        // The newest sample becomes 2048 KB, so the peak label switches to MB (2048 / 1024 = 2).
        // rxTotal 1572864 is 1.5 × 1048576, hence "1.5 MB/s". The wait shows the screen picks up
        // both changes without being reopened.
        DataStore.rxHistory.set(299, 2048 * 1024L);
        DataStore.rxTotal = 1572864;
        Host.waitFor(() -> Host.text(activity, R.id.text_download).equals("1.5 MB/s"));
        assertEquals("2 MB/s", chart.getAxisLeft().limitLines.get(0).label);
        assertEquals(4096f, chart.getAxisLeft().maximum, 0);
    }

    @Test
    public void cardFillsFromAOnePhotoSetThenFromTheCacheAndHidesOffline() throws Exception {
        Path rest = folder.getRoot().toPath().resolve("services/rest");
        Files.createDirectories(rest);
        Files.write(rest.resolve("index.json"), ("{\"stat\":\"ok\",\"photoset\":{\"photo\":[{\"id\":\"9001\","
                + "\"title\":\"com.example.weather_Weather Now\",\"url_o\":\"https://live.staticflickr.com/a.png\","
                + "\"description\":{\"_content\":\"https://live.staticflickr.com/a.png\"}}]}}").getBytes());
        Host.serve(folder.getRoot().toPath());
        final NewHomeActivity activity = openGraph();
        Host.waitFor(() -> activity.findViewById(R.id.ad_card).isShown());
        // The title "com.example.weather_Weather Now" splits at the underscore: the part after it
        // is shown, and the part before it is the package the click opens in the Play Store. The
        // photo id 9001 fills the author field.
        assertEquals("Weather Now", Host.text(activity, R.id.ad_title));
        assertEquals("9001", Host.text(activity, R.id.ad_author));
        activity.findViewById(R.id.ad_card).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.weather",
                shadowOf(activity).getNextStartedActivity().getDataString());

        Host.stop();
        // With the server stopped and network type -1, reopening the tab must still show the card
        // from what the earlier load stored.
        Host.network(-1);
        openGraph();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_card).getVisibility());
        assertEquals("Weather Now", Host.text(activity, R.id.ad_title));

        // An empty stored ad list makes the card hide on the next opening.
        AdsPrefs.setAdsList(activity, "");
        openGraph();
        assertFalse(activity.findViewById(R.id.ad_card).isShown());
    }
}

/*
 * Robolectric tests of the start button on NewHomeActivity's first screen. A served download must
 * report a rate no slower than 1 MiB over the measured wait. With no network, or with an
 * unreachable host, the result must say so.
 */
package com.jalbevio.internet.speed.test.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.jalbevio.internet.speed.test.Host;
import com.jalbevio.internet.speed.test.R;
import com.jalbevio.internet.speed.test.activity.NewHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestFragmentTest {
    private NewHomeActivity activity;
    private Button start;
    private TextView result;

    private void open() {
        activity = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        start = activity.findViewById(R.id.start_button);
        result = activity.findViewById(R.id.speed_result);
    }

    @After
    public void tearDown() {
        Host.stop();
    }

    @Test
    public void showsTheSpeedOfTheBytesReceived() throws Exception {
        Host.serve(Host.DATA);
        open();
        long begin = System.nanoTime();
        start.performClick();
        assertFalse(start.isEnabled());
        Host.waitFor(() -> result.getText().toString().startsWith("Download: "));
        // Measured from before the click to after the wait, so it is at least the download time,
        // and 1048576 / seconds is a lower bound on the true rate.
        double seconds = (System.nanoTime() - begin) / 1e9;
        assertTrue(start.isEnabled());

        // "Download: 12.5 MB/s": the 1MB file over at most the time the test waited
        String[] shown = result.getText().toString().split(" ");
        // The unit's index is its power of 1024, e.g. "12.5 MB/s" gives 12.5 × 1024² = 13107200
        // B/s. The 0.99 allows for the rounding of the shown figure.
        int unit = Arrays.asList("B/s", "KB/s", "MB/s", "GB/s").indexOf(shown[2]);
        double bytesPerSecond = Double.parseDouble(shown[1]) * Math.pow(1024, unit);
        assertTrue(result.getText() + " after " + seconds + " s", bytesPerSecond >= 0.99 * 1048576 / seconds);
    }

    @Test
    public void noConnectionOrAFailedDownloadSaysSo() throws Exception {
        Host.network(-1);
        open();
        start.performClick();
        // Checked without waiting, so the message must be set during the click itself.
        assertEquals("No internet connection", result.getText().toString());

        Host.network(android.net.ConnectivityManager.TYPE_WIFI);
        Host.unreachable();
        start.performClick();
        Host.waitFor(() -> start.isEnabled());
        assertEquals("Download failed", result.getText().toString());
    }
}

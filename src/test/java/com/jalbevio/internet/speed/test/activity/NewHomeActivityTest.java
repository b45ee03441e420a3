/*
 * Tests NewHomeActivity's bottom navigation. Each item click replaces the single child of
 * R.id.container with another page, and back finishes the activity. Host.unreachable points the
 * app's addresses at a closed local port, and tearDown stops any server a test started.
 */
package com.jalbevio.internet.speed.test.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jalbevio.internet.speed.test.Host;
import com.jalbevio.internet.speed.test.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewHomeActivityTest {

    @After
    public void tearDown() {
        Host.stop();
    }

    @Test
    public void bottomItemsShowTheirFragmentsAndBackFinishes() {
        // Requests to the closed port are refused, so no network content is added to the pages
        // during the test.
        Host.unreachable();
        NewHomeActivity activity = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.container);
        // Exactly one child is present after each switch, because a switch replaces the page
        // rather than adding one.
        assertEquals(1, container.getChildCount());
        assertNotNull(container.findViewById(R.id.start_button));

        // navigation_albums leads to the chart page, navigation_artists to the history list and
        // navigation_songs back to the speed test.
        activity.findViewById(R.id.navigation_albums).performClick();
        assertEquals(1, container.getChildCount());
        assertNotNull(container.findViewById(R.id.lineChart));

        activity.findViewById(R.id.navigation_artists).performClick();
        assertTrue(container.getChildAt(0) instanceof RecyclerView);
        // no usage is stored yet, so the history list has no cards
        assertEquals(null, container.findViewById(R.id.card_view));

        activity.findViewById(R.id.navigation_songs).performClick();
        assertNotNull(container.findViewById(R.id.start_button));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

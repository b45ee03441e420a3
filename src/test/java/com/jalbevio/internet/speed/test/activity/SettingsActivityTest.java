/*
 * Robolectric tests of SettingsActivity. Tapping the notification row flips the "notification"
 * preference, which DataService reads, and swaps the switch image. The reset row empties the
 * todaydata and monthdata preferences only when the dialog's positive button is pressed. The
 * toolbar's up arrow finishes the activity with RESULT_OK.
 */
package com.jalbevio.internet.speed.test.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.jalbevio.internet.speed.test.R;
import com.jalbevio.internet.speed.test.utils.BoolPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity start() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static int switchArt(Activity activity) {
        // The shadow tells which drawable the background came from by its resource id, since
        // drawables cannot be compared directly.
        return shadowOf(activity.findViewById(R.id.ivnotification).getBackground()).getCreatedFromResId();
    }

    @Test
    public void notificationRowFlipsTheSettingAndItsArt() {
        SettingsActivity activity = start();
        // A fresh activity starts with the on image.
        assertEquals(R.drawable.iv_switch_on, switchArt(activity));

        activity.findViewById(R.id.lout_notification).performClick();
        assertFalse(BoolPrefs.getBooleanPref(activity, "notification"));
        assertEquals(R.drawable.iv_switch_off, switchArt(activity));

        activity.findViewById(R.id.lout_notification).performClick();
        assertTrue(BoolPrefs.getBooleanPref(activity, "notification"));
        assertEquals(R.drawable.iv_switch_on, switchArt(activity));
    }

    private static SharedPreferences usage(Activity activity, String name) {
        SharedPreferences prefs = activity.getSharedPreferences(name, Context.MODE_PRIVATE);
        // A non-zero value is seeded so that a reset is visible as an empty map; commit writes it
        // before the test goes on.
        prefs.edit().putLong("wifi", 5).commit();
        return prefs;
    }

    @Test
    public void resetEmptiesUsageOnlyOnYes() {
        SettingsActivity activity = start();
        SharedPreferences today = usage(activity, "todaydata");
        SharedPreferences month = usage(activity, "monthdata");

        activity.findViewById(R.id.lout_reset).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs any work the button click posted to the main looper before the preferences
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, today.getLong("wifi", 0));
        assertEquals(5, month.getLong("wifi", 0));

        activity.findViewById(R.id.lout_reset).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to reset data?", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getSharedPreferences returns one instance per name within a process, so these references
        // see the reset made by the activity.
        assertTrue(today.getAll().isEmpty());
        assertTrue(month.getAll().isEmpty());
        assertEquals("Data Removed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toolbarArrowFinishesWithOk() {
        SettingsActivity activity = start();
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        View arrow = null;
        // The toolbar's navigation arrow is an ImageButton child; if there are several, the loop
        // keeps the last one.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                arrow = toolbar.getChildAt(i);
            }
        }
        arrow.performClick();
        assertTrue(activity.isFinishing());
        // Leaving through the arrow reports RESULT_OK, the same result that Exit gives in
        // MainActivity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}

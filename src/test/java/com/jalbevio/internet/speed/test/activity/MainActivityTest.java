/*
 * Robolectric tests of MainActivity. They cover the two tabs and their pages, the font from
 * CustomTextView, the native ad in the exit panel and the back-press exit panel with its Exit and
 * Yes buttons. They also check the overflow menu's share and settings items. Each test builds a
 * new activity, so no state carries between tests. The ad test also depends on what the served ad
 * content returns.
 */
package com.jalbevio.internet.speed.test.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalbevio.internet.speed.test.Host;
import com.jalbevio.internet.speed.test.R;
import com.jalbevio.internet.speed.test.utils.CustomTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        // setup() drives the activity through create, start, post-create and resume and makes it
        // visible, so views are laid out before any assertion.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsShowTheirTextsAndPages() {
        MainActivity activity = start();
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        ViewGroup pages = activity.findViewById(R.id.viewpager);
        // The tab strip's children are the tab views in page order, each holding a slide_tab_text
        // label.
        TextView second = tabs.getChildAt(1).findViewById(R.id.slide_tab_text);
        assertEquals("INTERNET SPEED TEST", ((TextView) tabs.getChildAt(0).findViewById(R.id.slide_tab_text)).getText());
        assertEquals("DATA USAGE", second.getText());
        assertTrue(pages.getChildAt(0).findViewById(R.id.start_button).isShown());

        // After the click, the pager hides the page that is no longer selected, so the visibility
        // checks show which page is current.
        tabs.getChildAt(1).performClick();

        assertEquals(View.GONE, pages.getChildAt(0).getVisibility());
        assertTrue(pages.getChildAt(1).isShown());
        // the history page: a list, not the speed test
        assertEquals(null, pages.getChildAt(1).findViewById(R.id.start_button));
    }

    @Test
    public void customTextViewTakesTheNamedFontOnly() {
        MainActivity activity = start();
        // A plain TextView gives the default typeface to compare against.
        Typeface plain = new TextView(activity).getTypeface();
        TextView tab = activity.findViewById(R.id.slide_tab_text);
        // The tab label picks up its font from the fontName attribute. A CustomTextView created
        // without attributes keeps the default, which shows the font comes only from that
        // attribute.
        assertNotEquals(plain, tab.getTypeface());
        assertEquals(plain, new CustomTextView(activity).getTypeface());
    }

    @Test
    public void nativeAdFillsTheExitPanel() {
        MainActivity activity = start();
        // Idling the main looper runs the ad's posted load callbacks before the container is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = activity.findViewById(R.id.native_ad_container1);
        // Exactly one ad view is inflated into the container, not one per load.
        assertEquals(1, container.getChildCount());
        assertTrue(Host.text(activity, R.id.native_ad_title).startsWith("Stand-in ad"));
        assertEquals("Learn more", Host.text(activity, R.id.native_ad_call_to_action));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.ad_choices_container)).getChildCount());
        assertTrue(activity.findViewById(R.id.native_ad_title).hasOnClickListeners());

        // Back press shows the panel first; the close icon on the ad then hides the whole panel.
        activity.onBackPressed();
        activity.findViewById(R.id.native_close_icon).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.loutExit).getVisibility());
    }

    @Test
    public void backShowsTheExitPanelWhoseExitFinishes() {
        MainActivity activity = start();
        // The first back press opens the exit panel instead of finishing the activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loutExit).getVisibility());
        assertEquals("Thanks for using this Internet Speed Meter Application.", Host.text(activity, R.id.tvTitle));
        assertEquals("Would you like to try more apps from us?", Host.text(activity, R.id.tvText));

        activity.findViewById(R.id.tvExit).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void yesHidesThePanelAndOpensMoreApps() {
        MainActivity activity = start();
        activity.onBackPressed();
        activity.findViewById(R.id.tvYes).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.loutExit).getVisibility());
        // Yes opens the more_from_us address as an ACTION_VIEW intent, not as a screen inside the
        // app.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(activity.getString(R.string.more_from_us), opened.getDataString());
    }

    @Test
    public void menuSharesTheStorePageAndOpensSettings() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        // Share carries the store page address built from the app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=com.jalbevio.internet.speed.test",
                shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(activity).clickMenuItem(R.id.menu_setting);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Robolectric tests of the GiftAds screen as MainActivity's gift icon opens it. With Host.DATA
 * served, it must list three top new apps and a featured grid of a banner row and a tile row,
 * whose clicks open Play Store pages. When the load is refused, the lists stored through PrefsUtil
 * must stay and be shown. The helpers walk the view tree by child index, so they depend on the
 * screen's layout.
 */
package com.prilanor.gift;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevio.internet.speed.test.Host;
import com.jalbevio.internet.speed.test.R;
import com.jalbevio.internet.speed.test.activity.MainActivity;
import com.prilanor.util.PrefsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GiftAdsTest {

    @After
    public void tearDown() {
        Host.stop();
    }

    /** The gift icon's screen, as MainActivity opens it. */
    private static GiftAds openFromGiftIcon() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_gift).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Built from the very intent MainActivity started, so it gets whatever that intent
        // carries.
        return Robolectric.buildActivity(GiftAds.class, opened).setup().get();
    }

    /** The rows of the top new list, then those of the featured grid. */
    private static ViewGroup rows(GiftAds screen, int list) {
        ViewGroup lists = (ViewGroup) screen.findViewById(android.R.id.content);
        // The path is content, then its first child, then the list-th child (0 for top new, 1 for
        // featured), then that child's first child, the list view, whose first child holds the
        // rows.
        ViewGroup recycler = (ViewGroup) ((ViewGroup) ((ViewGroup) lists.getChildAt(0)).getChildAt(list)).getChildAt(0);
        return (ViewGroup) recycler.getChildAt(0);
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.txtappname)).getText().toString();
    }

    private static String storePageOpenedBy(GiftAds screen, View clicked) {
        clicked.performClick();
        // Leaves only the package, e.g. "…details?id=com.example.weather" gives
        // "com.example.weather".
        return shadowOf(screen).getNextStartedActivity().getDataString().replace("https://play.google.com/store/apps/details?id=", "");
    }

    @Test
    public void giftIconOpensBothListsOfTheLoadedApps() throws Exception {
        Host.serve(Host.DATA);
        final GiftAds screen = openFromGiftIcon();
        // Waits on the featured grid only; the top new list is checked after it without a wait of
        // its own.
        Host.waitFor(() -> rows(screen, 1).getChildCount() > 0);

        ViewGroup topNew = rows(screen, 0);
        assertEquals(3, topNew.getChildCount());
        // The install button of row 0 and the whole of row 2 both open a store page.
        assertEquals("com.example.weather", storePageOpenedBy(screen, topNew.getChildAt(0).findViewById(R.id.tvInstal)));
        assertEquals("Quick Notes", name(topNew.getChildAt(1)));
        // The description field shows the app's package id.
        assertEquals("com.example.notes", ((TextView) topNew.getChildAt(1).findViewById(R.id.txtdesc)).getText().toString());
        assertEquals("com.example.timer", storePageOpenedBy(screen, topNew.getChildAt(2)));

        // the grid: the banner spans the three columns of its row, then three tiles share a row
        ViewGroup featured = rows(screen, 1);
        assertEquals(2, featured.getChildCount());
        ViewGroup bannerRow = (ViewGroup) featured.getChildAt(0);
        ViewGroup tileRow = (ViewGroup) featured.getChildAt(1);
        assertEquals(1, bannerRow.getChildCount());
        // Weight 3 is the banner's share of its row, as wide as the three tiles below it.
        assertEquals(3f, ((LinearLayout.LayoutParams) bannerRow.getChildAt(0).getLayoutParams()).weight, 0);
        assertEquals(3, tileRow.getChildCount());
        assertEquals("Ruler", name(tileRow.getChildAt(2)));
        assertEquals("com.example.flash", storePageOpenedBy(screen, tileRow.getChildAt(0)));
    }

    @Test
    public void aFailedLoadKeepsTheStoredLists() throws Exception {
        Host.unreachable();
        String stored = "[{\"id\":\"com.example.kept\",\"name\":\"Kept\",\"iconUrl\":\"https://apps.example.com/icon.png\"},"
                + "{\"id\":\"com.example.kept2\",\"name\":\"Kept too\",\"iconUrl\":\"https://apps.example.com/icon.png\"}]";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same JSON is stored as both lists, so each must come back unchanged after the
        // refused load.
        PrefsUtil.setApps(main, stored, stored);
        final GiftAds screen = openFromGiftIcon();
        // the refused load ends at once; its answer is then on the main looper
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(stored, PrefsUtil.getTopNewApps(screen));
        assertEquals(stored, PrefsUtil.getFeaturedApps(screen));
        assertEquals("Kept too", name(rows(screen, 0).getChildAt(1)));
    }
}

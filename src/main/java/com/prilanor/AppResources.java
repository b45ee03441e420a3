/*
 * Gives the com.prilanor code its own names for layouts, view ids, a string and a dimension. Each
 * field only copies the matching constant from the host app's generated R class. Code in this
 * package reads resources through these nested classes instead of referring to the app's R
 * directly.
 */
package com.prilanor;

import com.jalbevio.internet.speed.test.R;

/**
 * This library's names for the host app's resources.
 */
public class AppResources {
    public static class LayoutRes {
        public static final int fragment_topnew = R.layout.fragment_topnew;
        public static final int list_item_section = R.layout.list_item_section;
        public static final int list_item_featured = R.layout.list_item_featured;
        public static final int list_item_topnew = R.layout.list_item_topnew;
    }

    public static class IdRes {
        public static final int AdsList = R.id.AdsList;
        public static final int txtappname = R.id.txtappname;
        public static final int imgicon = R.id.imgicon;
        public static final int tvInstal = R.id.tvInstal;
        public static final int lout_app = R.id.lout_app;
        public static final int ivBanner = R.id.ivBanner;
        public static final int txtdesc = R.id.txtdesc;
    }

    public static class StringRes {
        /**
         * The address that GiftAds.loadApps fetches the app lists from.
         */
        public static final int more_apps_url = R.string.more_apps_url;
    }

    public static class DimenRes {
        /**
         * Read in pixels by ItemSpacingDecoration.
         */
        public static final int item_spacing = R.dimen.item_spacing;
    }
}

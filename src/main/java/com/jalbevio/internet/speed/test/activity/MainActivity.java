/*
 * Builds the app's main screen: a two-page tab pager holding the speed test and history fragments,
 * a hidden toolbar, a native ad placed into a layout container once it loads, and an exit panel
 * shown on back. onCreate starts crash reporting, sets the layout and then calls initViews, which
 * must run after setContentView because it looks up every view by id. initViews also starts
 * DataService when that service's static isRunning flag is false, sends a broadcast, and begins
 * the ad load. onBackPressed fills in and shows the exit panel that initViews finds, so the panel
 * fields must be set before back can be handled.
 */
package com.jalbevio.internet.speed.test.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.prilanor.gift.GiftAds;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.jalbevio.internet.speed.test.R;
import com.jalbevio.internet.speed.test.fragment.HistoryFragment;
import com.jalbevio.internet.speed.test.fragment.SpeedTestFragment;
import com.jalbevio.internet.speed.test.service.DataService;

import java.util.ArrayList;
import java.util.List;

import io.fabric.sdk.android.Fabric;

public class MainActivity extends AppCompatActivity {


    /**
     * These view fields are filled by initViews and read later by onBackPressed and the ad
     * listener; they stay null until initViews has run.
     */
    Toolbar toolbar;
    LinearLayout exitLayout;
    TextView titleText, messageText, exitText, yesText;
    TabPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Replaces the labels of tabs 0 and 1 with inflated custom views. It relies on the tabs that
     * setupWithViewPager creates from the adapter's two pages, so it must run after that call, or
     * getTabAt returns null.
     */
    private void setupTabs() {
        View tab1 = LayoutInflater.from(this).inflate(R.layout.tab_indicator, null);
        ((TextView) tab1.findViewById(R.id.slide_tab_text)).setText("INTERNET SPEED TEST");
        tabLayout.getTabAt(0).setCustomView(tab1);

        View tab2 = LayoutInflater.from(this).inflate(R.layout.tab_indicator, null);
        ((TextView) tab2.findViewById(R.id.slide_tab_text)).setText("DATA USAGE");
        tabLayout.getTabAt(1).setCustomView(tab2);
    }

    public void initViews() {
        // The start request is skipped when the service's static flag already reports it running,
        // so reopening this screen does not keep re-delivering start commands.
        if (!DataService.isRunning) {
            startService(new Intent(this, DataService.class));
        }
        // An implicit broadcast with a fixed action and no extras, so any receiver registered for
        // that action is triggered each time initViews runs.
        Intent MyServiceIntent = new Intent();
        MyServiceIntent.setAction("com.tofabd.internetmeter");
        sendBroadcast(MyServiceIntent);
        // Loading is asynchronous, and its listener later looks up views of this layout; they
        // already exist because onCreate called setContentView first.
        loadNativeAd();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) toolbar.findViewById(R.id.tv_tital);
        ImageView ivGift = (ImageView) toolbar.findViewById(R.id.iv_gift);
        textView.setText(getResources().getString(R.string.app_name));
        setSupportActionBar(toolbar);
        // The toolbar is still installed as the action bar, which wires the options menu to it,
        // but it is hidden at once.
        toolbar.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GiftAds.show(MainActivity.this);

            }
        });
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of 2 with only two pages keeps both fragments alive, so switching tabs does not
        // rebuild either page.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
        }

        tabLayout = (TabLayout) findViewById(R.id.tabs);

        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
        // The exit panel views are only found here; onBackPressed sets their texts and click
        // listeners.
        exitLayout = (LinearLayout) findViewById(R.id.loutExit);
        titleText = (TextView) findViewById(R.id.tvTitle);
        messageText = (TextView) findViewById(R.id.tvText);
        exitText = (TextView) findViewById(R.id.tvExit);
        yesText = (TextView) findViewById(R.id.tvYes);
    }

    /**
     * Opens the store listing page for this app through an ACTION_VIEW intent; the address is
     * built from getPackageName, so it follows whatever package id the build uses.
     */
    public void shareApp() {

        String appPackageName = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        Intent intent1 = new Intent(Intent.ACTION_VIEW);
        intent1.setData(Uri.parse(appPackageName));
        startActivity(intent1);
    }

    private LinearLayout adView, adContainer;
    private NativeAd nativeAd;

    /**
     * Creates a native ad for the placement id in string resources, registers one test device id,
     * attaches a listener and starts loading. All view work happens in onAdLoaded; the error,
     * click and impression callbacks do nothing, so a failed load leaves the container empty.
     */
    public void loadNativeAd() {
        nativeAd = new NativeAd(this, getResources().getString(R.string.facebook_native_ad));
        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("a84b8f435d907b2b52f9a6e3783f66fe");

        AdSettings.addTestDevices(testDeviceIds);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The ad layout is inflated with attachToRoot false and then added by hand, so it
                // gets the container's layout params and is attached exactly once.
                adContainer = (LinearLayout) findViewById(R.id.native_ad_container1);
                LayoutInflater inflater = LayoutInflater.from(MainActivity.this);

// Add the ad view to your activity layout
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout_main, adContainer, false);
                adContainer.addView(adView);

// Create native UI using the ad metadata.
                ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
                ImageView close_btn = (ImageView) adView.findViewById(R.id.native_close_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
                close_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitLayout.setVisibility(View.GONE);
                    }
                });
// Set the Text.
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

// Download and display the ad icon.
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);

// Download and display the cover image.
                nativeAdMedia.setNativeAd(nativeAd);

// Add the AdChoices icon
                LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(MainActivity.this, nativeAd, true);


                adChoicesContainer.addView(adChoicesView);
                // Only the title and the call-to-action button are passed as clickable views, so
                // taps on the icon, media or body do not count as ad clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);


                nativeAd.registerViewForInteraction(adContainer, clickableViews);


            }

            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();

    }

    /**
     * The first back press shows the panel, sets its texts and wires both buttons. While the panel
     * is visible, further back presses do nothing, because super.onBackPressed is never called;
     * the screen closes only through the exit button, which finishes with RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        if (exitLayout.getVisibility() != View.VISIBLE) {
            exitLayout.setVisibility(View.VISIBLE);
            titleText.setText("Thanks for using this " + getResources().getString(R.string.app_name) + " Application.");
            messageText.setText("Would you like to try more apps from us?");
            exitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_OK);
                    finish();
                }
            });
            // The panel is hidden before the more-apps link from string resources is opened, so
            // returning to the app shows the tabs rather than the panel.
            yesText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitLayout.setVisibility(View.GONE);
                    String url = getString(R.string.more_from_us);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is set up before the layout and initViews, so failures during view setup
        // are also reported.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_home);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items fall through to the superclass return value instead of returning true
        // themselves.
        switch (item.getItemId()) {
            case R.id.menu_share:
                shareApp();
                break;
            case R.id.menu_setting:
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * A fixed two-page adapter; FragmentPagerAdapter keeps created fragments in the fragment
     * manager and calls getItem only when a page's fragment does not exist yet.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        public final int pageCount = 2;
        private final String[] titles = {"INTERNET SPEED TEST", "HISTORY",};

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Positions other than 0 and 1 return null, but getCount limits the pager to those two.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new SpeedTestFragment();
                case 1:
                    return new HistoryFragment();
            }
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // titles is indexed directly, which stays in range because the pager asks only for
            // positions 0 and 1; setupTabs later covers these labels with its custom views.
            return titles[position];
        }

    }

}

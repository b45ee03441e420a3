/*
 * Shows the more-apps screen by stacking two equal-height containers in a LinearLayout built in
 * code. TopNewFragment goes in the top container and FeaturedFragment in the bottom one. onCreate
 * commits both fragments and then starts loadApps. On success, loadApps parses the JSON body,
 * saves the two arrays through PrefsUtil and sends the "DataLoaded" broadcast. Any parse error,
 * missing array or failed request leaves the preferences untouched and sends nothing.
 */
package com.prilanor.gift;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.prilanor.AppResources;
import com.prilanor.fragment.FeaturedFragment;
import com.prilanor.fragment.TopNewFragment;
import com.prilanor.util.PrefsUtil;

import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;

/**
 * The more-apps screen: the top new list above the featured grid. Opening it loads the lists
 * again; a loaded pair is stored and announced with the "DataLoaded" broadcast, a failed load
 * keeps the stored lists.
 */
public class GiftAds extends FragmentActivity {

    /**
     * Lets other activities open this screen without building the intent themselves.
     */
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, GiftAds.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int topNewId = addContainer(root);
        int featuredId = addContainer(root);
        setContentView(root);
        getSupportFragmentManager().beginTransaction().replace(topNewId, new TopNewFragment()).replace(featuredId, new FeaturedFragment()).commit();
        loadApps();
    }

    int addContainer(LinearLayout root) {
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction addresses containers by id, so each one gets a generated id
        // that does not clash with the other.
        container.setId(View.generateViewId());
        // Height 0 with weight 1 on both containers splits the screen height equally between the
        // two lists.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return container.getId();
    }

    // The list holds two arrays of apps, "topnew" and "featured".
    public void loadApps() {
        new AsyncHttpClient().get(getString(AppResources.StringRes.more_apps_url), new RequestParams(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The body is decoded with the platform default charset. A JSON error here
                    // skips both the save and the broadcast.
                    JSONObject lists = new JSONObject(new String(responseBody));
                    // setApps commits both arrays synchronously before the broadcast is sent, so
                    // receivers that read PrefsUtil see the new pair.
                    PrefsUtil.setApps(GiftAds.this, lists.getJSONArray("topnew").toString(), lists.getJSONArray("featured").toString());
                    sendBroadcast(new Intent("DataLoaded"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }
}

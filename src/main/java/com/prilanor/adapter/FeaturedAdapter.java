/*
 * Feeds a RecyclerView with a list of AppInfo entries, drawing the entry at position 0 as a banner
 * with an install label and each later entry as a tile with a name and an icon. getItemViewType
 * picks the view type from the position alone, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills it. Both branches load a per-app image file from external
 * storage when it exists, and the icon URL otherwise. A tap opens the app's Play Store details
 * page.
 */
package com.prilanor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilanor.AppResources;
import com.prilanor.model.AppInfo;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class FeaturedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Serves as the Glide context and also starts the store intent from the click listeners.
     */
    Activity activity;
    LayoutInflater inflater;
    /**
     * The same list object the caller passed in, not a copy; getItemCount reports its size and
     * each bind reads it by position, so an empty list shows nothing, not even the banner.
     */
    ArrayList<AppInfo> apps;

    public FeaturedAdapter(Activity context, ArrayList<AppInfo> apps) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.apps = apps;
        this.activity = context;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    // The first item is shown as the section banner, all others as app tiles
    @Override
    public int getItemViewType(int position) {
        // Type 1 goes only to position 0 and type 2 to every other position, so a list of 5 gives
        // one banner and 4 tiles; onCreateViewHolder and onBindViewHolder switch on these same two
        // values.
        switch (position) {
            case 0:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflating with the parent's context and attachToRoot false lets the RecyclerView attach
        // the view itself while the parent's layout params still apply.
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case 1:
                View v1 = inflater.inflate(AppResources.LayoutRes.list_item_section, parent, false);
                return new SectionHolder(v1);

            case 2:
                View v2 = inflater.inflate(AppResources.LayoutRes.list_item_featured, parent, false);
                return new FeaturedHolder(v2);
        }
        // getItemViewType yields only 1 or 2, so other values do not come from this adapter.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared final so the click listeners below can capture it; each listener opens the
        // store page for the item bound at that time, and rebinding a recycled holder replaces the
        // listener.
        final AppInfo appInfo = apps.get(position);
        switch (holder.getItemViewType()) {
            case 1:
                SectionHolder sectionHolder = (SectionHolder) holder;
                // Use the locally cached image when present, otherwise load from the icon URL
                File cache = new File(Environment.getExternalStorageDirectory() + "/." + activity.getPackageName() + "/" + appInfo.getId() + ".jpg");
                // The path is the external storage root, a dot-prefixed folder named after the
                // package, then the app id plus .jpg; for package p.q and id com.example.game that
                // is <root>/.p.q/com.example.game.jpg.
                if (cache.exists()) {
                    Glide.with(activity).load(cache).dontAnimate().centerCrop().into(sectionHolder.banner);
                } else {
                    Glide.with(activity).load(appInfo.getIconUrl()).dontAnimate().centerCrop().into(sectionHolder.banner);
                }
                sectionHolder.installText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The details URL carries the app id as the id value, so id
                        // com.example.game opens details?id=com.example.game; ACTION_VIEW leaves
                        // the choice of handler to the system.
                        String url = "https://play.google.com/store/apps/details?id=" + appInfo.getId();
                        Intent mIntent = new Intent(Intent.ACTION_VIEW);
                        mIntent.setData(Uri.parse(url));
                        activity.startActivity(mIntent);
                    }
                });
                break;

            case 2:
                FeaturedHolder ch = (FeaturedHolder) holder;
                // Any exception while binding a tile is printed and swallowed, so the tile may
                // stay partly filled but onBindViewHolder does not throw.
                try {
                    ch.appName.setText(appInfo.getName());
                    // The same cache path rule as the banner, so a cached file for an app is used
                    // by whichever of the two views shows it.
                    File cache2 = new File(Environment.getExternalStorageDirectory() + "/." + activity.getPackageName() + "/" + appInfo.getId() + ".jpg");
                    if (cache2.exists()) {
                        Glide.with(activity).load(cache2).dontAnimate().centerCrop().into(ch.icon);
                    } else {
                        Glide.with(activity).load(appInfo.getIconUrl()).dontAnimate().centerCrop().into(ch.icon);
                    }
                    // The whole tile container is the tap target here, whereas the banner reacts
                    // only to its install label.
                    ch.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = "https://play.google.com/store/apps/details?id=" + appInfo.getId();
                            Intent mIntent = new Intent(Intent.ACTION_VIEW);
                            mIntent.setData(Uri.parse(url));
                            activity.startActivity(mIntent);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Looks up the tile's views once per holder, so each bind only sets values.
     */
    public static class FeaturedHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView installText;
        TextView appName;
        ImageView icon;

        public FeaturedHolder(View itemView) {
            super(itemView);
            appName = (TextView) itemView.findViewById(AppResources.IdRes.txtappname);
            icon = (ImageView) itemView.findViewById(AppResources.IdRes.imgicon);
            installText = (TextView) itemView.findViewById(AppResources.IdRes.tvInstal);
            container = (LinearLayout) itemView.findViewById(AppResources.IdRes.lout_app);
        }
    }

    /**
     * Holds the banner image and the install label for the item at position 0.
     */
    public class SectionHolder extends RecyclerView.ViewHolder {
        TextView installText;
        ImageView banner;

        public SectionHolder(View itemView) {
            super(itemView);
            installText = (TextView) itemView.findViewById(AppResources.IdRes.tvInstal);
            banner = (ImageView) itemView.findViewById(AppResources.IdRes.ivBanner);
        }
    }
}

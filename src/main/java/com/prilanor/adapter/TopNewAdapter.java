/*
 * Feeds a vertical list of AppInfo entries to a RecyclerView: position 0 becomes a banner with an
 * install label, and every later position becomes a row with a name, a second text line and an
 * icon. The view type is decided by position alone, and both onCreateViewHolder and
 * onBindViewHolder switch on it. Images come from a per-app .jpg under external storage when that
 * file exists, and from the icon URL otherwise. A tap opens the app's Play Store details page. The
 * list is kept by reference, so refilling it and calling notifyDataSetChanged updates the rows.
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

public class TopNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    LayoutInflater inflater;
    /**
     * Shared with the caller rather than copied; getItemCount and onBindViewHolder read whatever
     * it holds at that moment.
     */
    ArrayList<AppInfo> apps;

    public TopNewAdapter(Activity context, ArrayList<AppInfo> apps) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.apps = apps;
        this.activity = context;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    // The first item is shown as the section banner, all others as list rows
    @Override
    public int getItemViewType(int position) {
        // Returns 1 only for position 0 and 2 otherwise; a list of 3 yields the banner plus two
        // rows.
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
        // A fresh inflater from the parent's context, used with attachToRoot false so the
        // RecyclerView adds the view itself.
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case 1:
                View v1 = inflater.inflate(AppResources.LayoutRes.list_item_section, parent, false);
                return new SectionHolder(v1);
            case 2:
                View v2 = inflater.inflate(AppResources.LayoutRes.list_item_topnew, parent, false);
                return new TopNewHolder(v2);
        }
        // Unreached for the types getItemViewType produces, which are only 1 or 2.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the anonymous click listeners can capture it; the banner binds the first app in
        // the list, so its image and install target belong to that app.
        final AppInfo appInfo = apps.get(position);
        switch (holder.getItemViewType()) {

            case 1:
                SectionHolder sectionHolder = (SectionHolder) holder;
                // Use the locally cached image when present, otherwise load from the icon URL
                File cache = new File(Environment.getExternalStorageDirectory() + "/." + activity.getPackageName() + "/" + appInfo.getId() + ".jpg");
                // The cache file is <external root>/.<package name>/<app id>.jpg, so package a.b
                // and id x.y give <root>/.a.b/x.y.jpg; it is checked on every bind, so a file
                // written later is picked up on the next bind.
                if (cache.exists()) {
                    Glide.with(activity).load(cache).dontAnimate().centerCrop().into(sectionHolder.banner);
                } else {
                    Glide.with(activity).load(appInfo.getIconUrl()).dontAnimate().centerCrop().into(sectionHolder.banner);
                }
                sectionHolder.installText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the details URL from the app id, so id x.y gives details?id=x.y,
                        // and hands it to the system with ACTION_VIEW.
                        String url = "https://play.google.com/store/apps/details?id=" + appInfo.getId();
                        Intent mIntent = new Intent(Intent.ACTION_VIEW);
                        mIntent.setData(Uri.parse(url));
                        activity.startActivity(mIntent);
                    }
                });
                break;

            case 2:
                TopNewHolder ch = (TopNewHolder) holder;
                // Binding failures are printed and swallowed, so one bad entry leaves its row
                // partly filled instead of throwing out of onBindViewHolder.
                try {
                    ch.appName.setText(appInfo.getName());
                    // The second text line is filled with the app id, so each row shows the name
                    // above the id.
                    ch.description.setText(appInfo.getId());
                    File cache2 = new File(Environment.getExternalStorageDirectory() + "/." + activity.getPackageName() + "/" + appInfo.getId() + ".jpg");
                    if (cache2.exists()) {
                        Glide.with(activity).load(cache2).dontAnimate().centerCrop().into(ch.icon);
                    } else {
                        Glide.with(activity).load(appInfo.getIconUrl()).dontAnimate().centerCrop().into(ch.icon);
                    }
                    // The whole row container is the tap target; the banner instead listens only
                    // on its install label.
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
     * Caches the row layout's view lookups so each bind only sets text, the image and the
     * listener.
     */
    public static class TopNewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView installText;
        TextView appName;
        TextView description;
        ImageView icon;

        public TopNewHolder(View itemView) {
            super(itemView);
            appName = (TextView) itemView.findViewById(AppResources.IdRes.txtappname);
            description = (TextView) itemView.findViewById(AppResources.IdRes.txtdesc);
            icon = (ImageView) itemView.findViewById(AppResources.IdRes.imgicon);
            installText = (TextView) itemView.findViewById(AppResources.IdRes.tvInstal);
            container = (LinearLayout) itemView.findViewById(AppResources.IdRes.lout_app);
        }
    }

    /**
     * Views of the banner at position 0: its image and the install label that opens the store.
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

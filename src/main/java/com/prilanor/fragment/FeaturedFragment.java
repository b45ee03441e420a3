/*
 * Shows the featured apps in a three-column grid, parsing a JSON string kept in preferences into
 * AppInfo objects with Gson. setupList runs from onCreateView and wires the grid, the spacing
 * decoration and FeaturedAdapter around one list instance. While the fragment is resumed, a
 * receiver for the DataLoaded broadcast re-reads the preference, refills that same list and tells
 * the adapter to redraw.
 */
package com.prilanor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilanor.AppResources;
import com.prilanor.model.AppInfo;
import com.prilanor.adapter.FeaturedAdapter;
import com.prilanor.util.ItemSpacingDecoration;
import com.prilanor.util.PrefsUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FeaturedFragment extends Fragment {
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    FeaturedAdapter adapter;

    ArrayList<AppInfo> apps;
    /**
     * Gson needs this runtime type to parse a JSON array into a list of AppInfo objects rather
     * than raw maps.
     */
    Type appsType = new TypeToken<List<AppInfo>>() {
    }.getType();

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same layout as TopNewFragment; rootView must be set before setupList, which
        // finds the list through it.
        rootView = inflater.inflate(AppResources.LayoutRes.fragment_topnew, container, false);
        setupList();
        return rootView;
    }

    public void setupList() {
        recyclerView = (RecyclerView) rootView.findViewById(AppResources.IdRes.AdsList);
        layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(getActivity()));
        recyclerView.setLayoutManager(layoutManager);
        // An empty preference string yields a new empty list without parsing; otherwise the stored
        // JSON array becomes the list handed to the adapter.
        apps = !PrefsUtil.getFeaturedApps(getActivity()).equals("") ? new Gson().fromJson(PrefsUtil.getFeaturedApps(getActivity()), appsType) : new ArrayList<AppInfo>();
        adapter = new FeaturedAdapter(getActivity(), apps);
        recyclerView.setAdapter(adapter);
        // The section banner spans the full row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 3 columns, position 0 takes all 3 spans and every later item takes 1, so 7
                // apps fill one banner row and two rows of three tiles.
                return adapter.getItemViewType(position) == 1 ? 3 : 1;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so updates arrive only while the fragment is
        // resumed; the two calls must stay paired, since unregistering a receiver that is not
        // registered throws.
        getActivity().registerReceiver(dataLoadedReceiver, new IntentFilter("DataLoaded"));
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(dataLoadedReceiver);
    }

    private BroadcastReceiver dataLoadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context != null) {
                ArrayList<AppInfo> tempApps;
                if (!PrefsUtil.getFeaturedApps(getActivity()).equals("")) {
                    tempApps = new Gson().fromJson(PrefsUtil.getFeaturedApps(getActivity()), appsType);
                } else {
                    tempApps = new ArrayList<>();
                }
                // Clears and refills the list the adapter already holds instead of assigning a new
                // one, which the adapter would never see.
                apps.clear();
                if (tempApps.size() > 0)
                    apps.addAll(tempApps);

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };
}

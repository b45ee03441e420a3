/*
 * Builds a vertical list with one usage card per stored day, latest date at the top. loadRows
 * takes the archived days that DataService writes to monthdata and adds today's live counters from
 * todaydata. It turns each day's Wi-Fi, mobile and total bytes into display strings with
 * DataService.formatBytes, then orders the days by their parsed date. onCreateView hands the
 * finished rows to CardAdapter inside a RecyclerView that it creates in code, without a layout
 * file.
 */
package com.jalbevio.internet.speed.test.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalbevio.internet.speed.test.b.CardAdapter;
import com.jalbevio.internet.speed.test.service.DataService;
import com.jalbevio.internet.speed.test.utils.StatsRow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One card a day of stored usage, newest first, today included.
 */
public class HistoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getActivity());
        list.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        list.setAdapter(new CardAdapter(getActivity(), loadRows()));
        return list;
    }

    // Earlier days are "wifi,mobile" entries in monthdata; today is in todaydata.
    public List<StatsRow> loadRows() {
        SharedPreferences today = getActivity().getSharedPreferences("todaydata", Context.MODE_PRIVATE);
        // getAll's map must not be modified, so it is copied before today's entry is added.
        Map<String, Object> days = new HashMap<String, Object>(getActivity().getSharedPreferences("monthdata", Context.MODE_PRIVATE).getAll());
        if (today.contains("date")) {
            // Today is encoded in the same "wifi,mobile" form so the loop treats it like an
            // archived day; if monthdata already has today's date as a key, these counters replace
            // that entry.
            days.put(today.getString("date", ""), today.getLong("wifi", 0) + "," + today.getLong("mobile", 0));
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        // The reversed comparator makes the TreeMap iterate from the latest date to the earliest,
        // whatever order the HashMap yields.
        TreeMap<Date, StatsRow> rows = new TreeMap<>(Collections.reverseOrder());
        for (Map.Entry<String, Object> day : days.entrySet()) {
            // Each value must be two comma-separated longs. For example, "1536,2048" gives "Wi-Fi:
            // 1.5 KB", "Mobile: 2 KB" and "Total: 3.5 KB".
            String[] usage = day.getValue().toString().split(",");
            long wifi = Long.parseLong(usage[0]);
            long mobile = Long.parseLong(usage[1]);
            StatsRow row = new StatsRow();
            row.rowDate = day.getKey();
            row.wifiUsage = "Wi-Fi: " + DataService.formatBytes(wifi);
            row.mobileUsage = "Mobile: " + DataService.formatBytes(mobile);
            row.totalUsage = "Total: " + DataService.formatBytes(wifi + mobile);
            try {
                // The key is parsed with the same pattern and default locale that DataService
                // formats with. A key that fails to parse only prints a stack trace, and that day
                // gets no card.
                rows.put(dateFormat.parse(day.getKey()), row);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>(rows.values());
    }
}

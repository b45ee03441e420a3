/*
 * Shows a list of StatsRow usage records in a RecyclerView, one card per row. RecyclerView calls
 * onCreateViewHolder, which inflates card_layout through buildViewHolder, and then
 * onBindViewHolder, which copies the row's date, Wi-Fi, mobile and total strings into the card's
 * text views through bindItem. The adapter reads the list it is given in place, so the list and
 * the count RecyclerView sees must agree.
 */
package com.jalbevio.internet.speed.test.b;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevio.internet.speed.test.R;
import com.jalbevio.internet.speed.test.utils.StatsRow;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter {

    /**
     * The list that getItemCount and bindItem read; after outside code changes it, RecyclerView
     * redraws only once the adapter is notified.
     */
    public List<StatsRow> items;
    Context context;

    /**
     * Looks up the card's views once at creation, so each later bind only sets text and never
     * searches the view tree.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        LinearLayout cardView;
        protected TextView dateText;
        protected TextView wifiText;
        protected TextView mobileText;
        protected TextView totalText;

        public CardViewHolder(View v) {
            super(v);
            this.dateText = (TextView) v.findViewById(R.id.id_date);
            this.wifiText = (TextView) v.findViewById(R.id.id_wifi);
            this.mobileText = (TextView) v.findViewById(R.id.mobile);
            this.totalText = (TextView) v.findViewById(R.id.total);
            this.cardView = (LinearLayout) v.findViewById(R.id.card_view);
        }
    }

    /**
     * No copy is made of items, and a null list fails later in getItemCount.
     */
    public CardAdapter(Context context, List<StatsRow> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter hands out comes from buildViewHolder.
        bindItem((CardViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public void bindItem(CardViewHolder holder, final int position) {
        // position comes from RecyclerView and stays below getItemCount, so this lookup stays in
        // range while the list is unchanged.
        StatsRow row = items.get(position);
        holder.dateText.setText(row.rowDate);
        holder.wifiText.setText(row.wifiUsage);
        holder.mobileText.setText(row.mobileUsage);
        holder.totalText.setText(row.totalUsage);
    }

    public CardViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself;
        // the parent is still passed so the card's layout params are read.
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_layout, parent, false));
    }
}

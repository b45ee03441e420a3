/*
 * Insets each RecyclerView item by item_spacing pixels on all four sides, so neighbouring tiles
 * end up twice that distance apart.
 */
package com.prilanor.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import com.prilanor.AppResources;

/**
 * The same space on every side of each grid tile.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    int spacing;

    public ItemSpacingDecoration(Context context) {
        // The pixel size is read once, when the decoration is constructed.
        spacing = context.getResources().getDimensionPixelSize(AppResources.DimenRes.item_spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}

/*
 * Unlike the library's RecyclerView, which creates and binds only the rows in view and reuses them
 * while scrolling, any change here rebuilds and binds a view for every item at once.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView: a scrolling list that creates, binds and lays
 * out a row for every item of its adapter (nothing is recycled), in a line or in a grid by span.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout content;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private LayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        populate();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.attached = this;
        populate();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        populate();
    }

    void populate() {
        content.removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        GridLayoutManager grid = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        LinearLayoutManager line = grid == null ? (LinearLayoutManager) layoutManager : null;
        if (line != null) {
            content.setOrientation(line.orientation);
        }
        LinearLayout row = null;
        int spansLeft = 0;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            int viewType = adapter.getItemViewType(position);
            ViewHolder holder = adapter.onCreateViewHolder(content, viewType);
            holder.itemViewType = viewType;
            adapter.onBindViewHolder(holder, position);
            Rect offsets = new Rect();
            // Every decoration writes into the same Rect, so a later one sees and can overwrite an
            // earlier one's offsets, where the library gives each a cleared Rect and adds the
            // results.
            for (ItemDecoration decoration : decorations) {
                decoration.getItemOffsets(offsets, position, this);
            }
            if (line != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());
                params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
                content.addView(holder.itemView, line.reverse ? 0 : content.getChildCount(), params);
                continue;
            }
            // A span size above spanCount is cut down to spanCount here, where the library's
            // GridLayoutManager throws an IllegalArgumentException.
            int span = Math.min(grid.spanSizeLookup.getSpanSize(position), grid.spanCount);
            if (span > spansLeft) {
                row = new LinearLayout(getContext());
                row.setWeightSum(grid.spanCount);
                content.addView(row);
                spansLeft = grid.spanCount;
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, span);
            params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            row.addView(holder.itemView, params);
            spansLeft -= span;
        }
    }

    /** Places the adapter's rows. */
    public abstract static class LayoutManager {
    }

    /** Adds space around each row. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        }
    }

    /** Holds one row's view. */
    public abstract static class ViewHolder {
        public final View itemView;
        int itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    /** Creates and binds the rows. */
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView attached;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (attached != null) {
                attached.populate();
            }
        }
    }
}

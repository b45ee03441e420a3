package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's LinearLayoutManager: rows in one line, in order. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    final int orientation;
    final boolean reverse;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverse = reverseLayout;
    }
}

package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the design library's TabLayout: one tab a pager page, titled by the pager's
 * adapter; a click on a tab shows its page.
 */
public class TabLayout extends LinearLayout {
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        removeAllViews();
        for (int position = 0; position < viewPager.getAdapter().getCount(); position++) {
            final int page = position;
            Tab tab = new Tab(getContext());
            TextView title = new TextView(getContext());
            title.setText(viewPager.getAdapter().getPageTitle(position));
            tab.setCustomView(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public Tab getTabAt(int index) {
        return (Tab) getChildAt(index);
    }

    /** One tab; its view is its title or a custom view. */
    public static class Tab extends FrameLayout {
        Tab(Context context) {
            super(context);
        }

        public Tab setCustomView(View view) {
            removeAllViews();
            addView(view);
            return this;
        }
    }
}

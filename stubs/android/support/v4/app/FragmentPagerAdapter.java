package android.support.v4.app;

import android.view.ViewGroup;

/**
 * Stand-in for the support library's FragmentPagerAdapter: the ViewPager stub asks it for each
 * page's fragment and title and shows them through its fragment manager.
 */
public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public abstract Fragment getItem(int position);

    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }
}

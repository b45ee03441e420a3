package android.support.v4.a;

import android.view.ViewGroup;

/**
 * Stand-in for the support library's FragmentPagerAdapter: the ViewPager stub asks it for each
 * page's fragment and title and shows them through its fragment manager.
 */
public abstract class s {
    private final n fragmentManager;

    public s(n fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public n getFragmentManager() {
        return fragmentManager;
    }

    // getItem
    public abstract i a(int position);

    // destroyItem
    public void a(ViewGroup container, int position, Object object) {
    }

    // getCount
    public abstract int b();

    // getPageTitle
    public CharSequence b(int position) {
        return null;
    }
}

package android.support.v4.a;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity: it owns a fragment manager and runs its
 * fragments' lifecycle with its own.
 */
public class j extends Activity {
    private final n fragments = new n(this);

    // getSupportFragmentManager
    public n e() {
        return fragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveTo(n.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.moveTo(n.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.moveTo(n.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.moveTo(n.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.moveTo(n.DESTROYED);
        super.onDestroy();
    }
}

package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.a.j;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's AppCompatActivity: a FragmentActivity whose toolbar becomes
 * the framework action bar.
 */
public class c_2 extends j {
    // setSupportActionBar
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    // getSupportActionBar
    public SupportActionBar f() {
        return new SupportActionBar(getActionBar());
    }

    /** The support ActionBar, handed on to the framework's. */
    public static class SupportActionBar {
        private final ActionBar actionBar;

        SupportActionBar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        // setDisplayHomeAsUpEnabled
        public void a(boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        // setDisplayShowHomeEnabled
        public void b(boolean showHome) {
            actionBar.setDisplayShowHomeEnabled(showHome);
        }

        // setTitle
        public void a(CharSequence title) {
            actionBar.setTitle(title);
        }
    }
}

package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's AppCompatActivity: a FragmentActivity whose toolbar becomes
 * the framework action bar.
 */
public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public SupportActionBar getSupportActionBar() {
        return new SupportActionBar(getActionBar());
    }

    /** The support ActionBar, handed on to the framework's. */
    public static class SupportActionBar {
        private final ActionBar actionBar;

        SupportActionBar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        public void setDisplayShowHomeEnabled(boolean showHome) {
            actionBar.setDisplayShowHomeEnabled(showHome);
        }

        public void setTitle(CharSequence title) {
            actionBar.setTitle(title);
        }
    }
}

package android.support.v7.widget;

import android.widget.LinearLayout;

/** Stand-in for the support library's OrientationHelper constants. */
public class OrientationHelper {
    public static final int VERTICAL = LinearLayout.VERTICAL;
}

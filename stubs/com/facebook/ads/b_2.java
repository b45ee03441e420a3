package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): AdChoicesView, an empty view. */
public class b_2 extends View {
    public b_2(Context context, j nativeAd, boolean expandable) {
        super(context);
    }
}

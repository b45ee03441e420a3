package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): NativeAd. A load reports success on the main thread with plain stand-in texts and no
 * image; a click on a registered view reports the click.
 */
public class j implements a_2 {
    private final String placementId;
    private d listener;

    public j(Context context, String placementId) {
        this.placementId = placementId;
    }

    // setAdListener
    public void a(d listener) {
        this.listener = listener;
    }

    // loadAd
    public void b() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(j.this);
            }
        });
    }

    // getAdIcon: the stand-in has no image
    public Object d() {
        return null;
    }

    // getAdTitle
    public String f() {
        return "Stand-in ad " + placementId;
    }

    // getAdBody
    public String g() {
        return "An ad would show here.";
    }

    // getAdCallToAction
    public String h() {
        return "Learn more";
    }

    // getAdSocialContext
    public String i() {
        return "Sponsored";
    }

    // downloadAndDisplayImage
    public static void a(Object image, ImageView view) {
    }

    // registerViewForInteraction
    public void a(View adView, List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.b(j.this);
                }
            });
        }
    }
}

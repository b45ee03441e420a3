package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for Google Mobile Ads (an ad service, not rebuilt): InterstitialAd. A load reports success on the main thread; show shows nothing. */
public class g {
    private boolean loaded;
    private a_2 listener;

    public g(Context context) {
    }

    // setAdUnitId
    public void a(String adUnitId) {
    }

    // loadAd
    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.b();
                }
            }
        });
    }

    // isLoaded
    public boolean a() {
        return loaded;
    }

    // show
    public void b() {
    }

    // setAdListener
    public void a(a_2 listener) {
        this.listener = listener;
    }
}

package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (an ad service, not rebuilt): AdListener. */
public abstract class a_2 {
    // onAdClosed
    public void a() {
    }

    // onAdFailedToLoad
    public void a(int errorCode) {
    }

    // onAdLoaded
    public void b() {
    }

    // onAdOpened
    public void c() {
    }

    // onAdLeftApplication
    public void d() {
    }
}

package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (an ad service, not rebuilt): AdRequest. */
public class c_2 {
    /** AdRequest.Builder. */
    public static class a_2 {
        // build
        public c_2 a() {
            return new c_2();
        }
    }
}

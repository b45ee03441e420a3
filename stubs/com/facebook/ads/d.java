package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): AdListener. */
public interface d {
    // onAdLoaded
    void a(a_2 ad);

    // onError
    void a(a_2 ad, c_2 error);

    // onAdClicked
    void b(a_2 ad);

    // onLoggingImpression
    void c(a_2 ad);
}

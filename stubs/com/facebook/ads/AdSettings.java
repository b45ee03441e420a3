package com.facebook.ads;

import java.util.List;

/** Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): AdSettings. */
public class AdSettings {
    public static void addTestDevices(List<String> deviceIds) {
    }
}

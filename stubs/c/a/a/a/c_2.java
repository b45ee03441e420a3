package c.a.a.a;

import android.content.Context;

/** Stand-in for Fabric, the crash reporter's host (a reporting service, not rebuilt): starts no kit. */
public class c_2 {
    // with
    public static void a(Context context, com.crashlytics.android.a_2... kits) {
    }
}

package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for MobileAds: initialising the stand-in needs nothing. */
public class i {

    public static void a(Context context, String appId) {
    }
}

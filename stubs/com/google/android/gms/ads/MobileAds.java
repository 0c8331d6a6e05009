package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for MobileAds: initialising the stand-in needs nothing. */
public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}

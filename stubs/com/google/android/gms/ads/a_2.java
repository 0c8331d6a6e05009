package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads AdListener; c() is called when the ad is closed. */
public abstract class a_2 {

    public void c() {
    }
}

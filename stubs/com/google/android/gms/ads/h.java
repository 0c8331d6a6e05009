package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads InterstitialAd: a request loads it at once; showing it counts it
 * shown and closes it at once.
 */
public class h {
    private a_2 listener;
    private boolean loaded;
    private int shownCount;

    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Loads an ad. */
    public void a(c_2 request) {
        loaded = true;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad, which the user closes at once. */
    public void b() {
        loaded = false;
        shownCount++;
        if (listener != null) {
            listener.c();
        }
    }

    public int getShownCount() {
        return shownCount;
    }
}

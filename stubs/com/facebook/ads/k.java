package com.facebook.ads;

import android.view.View;

import java.util.List;

/** Stand-in for the Audience Network's NativeAd: a blank ad. */
public class k {
    /** The title. */
    public String m() {
        return "";
    }

    /** The body. */
    public String n() {
        return "";
    }

    /** The call to action. */
    public String o() {
        return "";
    }

    /** The social context. */
    public String p() {
        return "";
    }

    /** Registers the ad's views; a blank ad takes no clicks. */
    public void a(View adView, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
    }
}

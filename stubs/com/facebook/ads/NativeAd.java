package com.facebook.ads;

import android.view.View;

import java.util.List;

/** Stand-in for the Audience Network's NativeAd: a blank ad. */
public class NativeAd {
    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    /** A blank ad takes no clicks. */
    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView,
            List<View> clickableViews) {
    }
}

/*
 * Callback through which AdLoader hands a list its loaded native ads.
 */
package com.ralsavio.whatsappstatussave.d;

import com.facebook.ads.NativeAd;

import java.util.List;

/**
 * An adapter that mixes loaded native ads into its list.
 */
public interface AdAwareAdapter {
    void insertAds(List<NativeAd> ads);
}

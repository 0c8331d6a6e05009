/*
 * Builds a new NativeAdsManager on each call, asking for count ads under the placement id held in
 * resources. When the batch arrives, the listener drains it into a list and passes that list to
 * the adapter in one call.
 */
package com.ralsavio.whatsappstatussave.e;

import android.content.Context;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.ralsavio.whatsappstatussave.R;
import com.ralsavio.whatsappstatussave.d.AdAwareAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests native ads and hands those that loaded to the adapter. The network answers on the
 * main thread; an error hands nothing on.
 */
public class AdLoader {

    public void load(int count, final AdAwareAdapter adapter, Context context) {
        final NativeAdsManager manager = new NativeAdsManager(context,
                context.getString(R.string.native_placement_id), count);
        manager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                List<NativeAd> ads = new ArrayList<>();
                // The loop is bounded by the number of distinct ads the manager reports, not by
                // count, so the adapter may receive fewer ads than requested.
                for (int i = 0; i < manager.getUniqueNativeAdCount(); i++) {
                    ads.add(manager.nextNativeAd());
                }
                adapter.insertAds(ads);
            }

            @Override
            public void onAdError(AdError error) {
            }
        });
        manager.loadAds();
    }
}

/*
 * Shows video statuses from a caller's list, with native ads placed between them. getItemViewType
 * picks an ad card for a NativeAd and a video card for anything else. onBindViewHolder fills ad
 * cards through bindAdView and hands each StatusItem to VideoViewHolder.bind. insertAds puts ads
 * after every three entries and redraws everything. loadAds hands this adapter to AdLoader with a
 * count of five.
 */
package com.ralsavio.whatsappstatussave.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.ralsavio.whatsappstatussave.R;
import com.ralsavio.whatsappstatussave.b.StatusItem;
import com.ralsavio.whatsappstatussave.d.AdAwareAdapter;
import com.ralsavio.whatsappstatussave.e.AdLoader;
import com.ralsavio.whatsappstatussave.f.AdViewHolder;
import com.ralsavio.whatsappstatussave.f.VideoViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists video statuses with native ads mixed in. The list belongs to the fragment and changes in
 * place.
 */
public class VideoAdAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdAwareAdapter {
    /**
     * Package-private and shared by reference with the fragment, so ads added by insertAds end up
     * in the fragment's list too.
     */
    List<Object> items;
    Context context;

    /**
     * VIEW_AD must differ from VIEW_CONTENT, because onCreateViewHolder treats every type other
     * than VIEW_AD as a video card.
     */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_AD = 1;

    /**
     * Takes the list before the context, the reverse of the order the other two adapters use.
     */
    public VideoAdAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
    }


    /**
     * The container is emptied first so that rebinding a holder does not add a second AdChoicesView
     * child. Only the call-to-action button and the media view are clickable.
     */
    private void bindAdView(NativeAd ad, AdViewHolder adHolder) {


        AdIconView adIconView = adHolder.adIconView;
        TextView ad_title = adHolder.adTitle;
        TextView ad_body = adHolder.adBody;
        Button ad_call_to_action = adHolder.adCallToAction;
        LinearLayout adChoicesContainer = adHolder.adChoicesContainer;
        MediaView adMedia = adHolder.adMedia;
        TextView ad_social_context = adHolder.adSocialContext;

        ad_title.setText(ad.getAdvertiserName());
        ad_body.setText(ad.getAdBodyText());
        ad_call_to_action.setText(ad.getAdCallToAction());
        ad_social_context.setText(ad.getAdSocialContext());


        adChoicesContainer.removeAllViews();
        AdChoicesView adChoicesView = new AdChoicesView(context, ad, true);
        adChoicesContainer.addView(adChoicesView);

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(ad_call_to_action);
        clickableViews.add(adMedia);
        ad.registerViewForInteraction(adHolder.adView, adMedia, adIconView, clickableViews);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Anything that is not a NativeAd counts as content.
     */
    @Override
    public int getItemViewType(int position) {
        return (items.get(position) instanceof NativeAd) ? VIEW_AD : VIEW_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case VIEW_AD:
                View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
                holder = new AdViewHolder(adView);
                break;
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_card_video, parent, false);
                // The video holder gets only the context here; its item arrives later through bind
                // in onBindViewHolder.
                holder = new VideoViewHolder(view, context);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_AD:
                bindAdView((NativeAd) items.get(position), (AdViewHolder) holder);
                // falls through; the StatusItem cast below fails for ads and is ignored
            case VIEW_CONTENT:
                try {
                    StatusItem uItem = (StatusItem) items.get(position);
                    VideoViewHolder mHolder = (VideoViewHolder) holder;
                    // A recycled holder is bound again here with whatever item now sits at this
                    // position.
                    mHolder.bind(uItem);

                } catch (ClassCastException ignored) {
                }

                break;
        }
    }

    @Override
    public synchronized void insertAds(List<NativeAd> ads) {
        // An empty ad list returns early, which also keeps the modulo below from dividing by zero.
        if (ads.size() == 0) {
            return;
        }
        int offset = 0;
        // an ad after every three items, cycling through the loaded ads
        for (int i = 3; i < items.size(); i = i + 4) {
            // With 5 videos and 3 ads only one ad goes in, at index 3. The size becomes 6 and the
            // next index, 7, is past it, so ads 1 and 2 stay unused.
            items.add(i, ads.get(offset));
            offset++;
            offset = offset % ads.size();
        }
        // Every later position has shifted, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public void loadAds() {
        // Passes this adapter as the AdAwareAdapter with a requested count of five.
        new AdLoader().load(5, this, context);
    }
}

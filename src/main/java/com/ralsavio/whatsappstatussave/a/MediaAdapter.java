/*
 * Binds one list that mixes image statuses, video statuses and native ads into a RecyclerView,
 * reading the caller's list in place. getItemViewType picks the card type from the object at a
 * position. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, hiding
 * the save button on both status cards. insertAds writes ads straight into that same list and
 * redraws it. loadAds hands this adapter to AdLoader with a count of five.
 */
package com.ralsavio.whatsappstatussave.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.ralsavio.whatsappstatussave.R;
import com.ralsavio.whatsappstatussave.b.StatusItem;
import com.ralsavio.whatsappstatussave.d.AdAwareAdapter;
import com.ralsavio.whatsappstatussave.e.AdLoader;
import com.ralsavio.whatsappstatussave.f.AdViewHolder;
import com.ralsavio.whatsappstatussave.f.ImageViewHolder;
import com.ralsavio.whatsappstatussave.f.VideoViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists image statuses, video statuses and native ads together, using view types 0, 1 and 2.
 */
public class MediaAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> implements AdAwareAdapter {
    /**
     * Kept by reference, so the fragment's clear and addAll, and the inserts in insertAds, all
     * change what getItemCount and the bind methods read.
     */
    private List<Object> items;
    private Context context;

    public MediaAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }


    /**
     * The container is emptied first so that binding the same holder again does not add a second
     * AdChoicesView child.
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

        // Only the call-to-action button and the media view take clicks, while the whole card,
        // adView, is registered as the ad's view.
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
     * Returns 2 for a NativeAd, 0 for an image StatusItem and 1 for a video one. Any other object
     * leaves -1.
     */
    @Override
    public int getItemViewType(int position) {
        int type = -1;
        Object item = items.get(position);
        if (item instanceof NativeAd) {
            type = 2;
            Log.d("ITEM_TYPE", "AD");
        } else {
            try{
                // isImage() chooses between the two status cards. A StatusItem whose flag was
                // never set reads false and so gets the video card.
                type = ((StatusItem) item).isImage() ? 0
                        : 1;}

            catch (ClassCastException ignored){
            }

        }
        return type;
    }

    /**
     * These type numbers must match the ones returned by getItemViewType(int).
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 2:
                View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
                holder = new AdViewHolder(adView);
                break;
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_card_image, parent, false);
                // The image holder receives the whole shared list, while the video holder below
                // gets only the context.
                holder = new ImageViewHolder(view, items, context);
                break;
            case 1:
                View viewVideo = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_card_video, parent, false);


                holder = new VideoViewHolder(viewVideo, context);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {

            case 2:
                bindAdView((NativeAd) items.get(position), (AdViewHolder) holder);
                // falls through; the StatusItem casts below fail for ads and are logged
            case 0:
                try {
                    StatusItem uItem = (StatusItem) items.get(position);
                    ImageViewHolder mHolder = (ImageViewHolder) holder;

                    // INVISIBLE rather than GONE, so the button still takes up its space in the
                    // card layout.
                    mHolder.saveButton.setVisibility(View.INVISIBLE);
                    mHolder.captionView.setText(uItem.getCaption());
                    Glide.with(context).load(uItem.getFile().getAbsolutePath()).into(mHolder.imageView);
                    // Leaving the switch from inside the try means a successful image bind never
                    // reaches the video code.
                    break;
                } catch (ClassCastException e) {

                    Log.d( "ERROR AT", ""+position);
                    Log.getStackTraceString(e);
                }
                // falls through to the video binding when the image binding failed
            case 1:
                try {
                    StatusItem uItem = (StatusItem) items.get(position);
                    VideoViewHolder mHolder = (VideoViewHolder) holder;
                    mHolder.bind(uItem);
                    // Set after bind(uItem), so the button ends up invisible whatever bind left it
                    // as.
                    mHolder.saveButton.setVisibility(View.INVISIBLE);



                } catch (ClassCastException e) {
                    Log.d( "ERROR AT", ""+position);
                    Log.getStackTraceString(e);
                }

                break;
        }
    }

    /**
     * Ads insertion and loading logic.
     */

    @Override
    public synchronized void insertAds(List<NativeAd> ads) {
        // Returning here also keeps the modulo below from dividing by zero.
        if (ads.size() == 0) {
            return;
        }
        int offset = 0;
        // an ad after every three items, cycling through the loaded ads
        for (int i = 3; i < items.size(); i = i + 4) {
            // The size grows by one with each insert, so a step of 4 leaves three content items
            // between ads. With 10 statuses and 2 ads, ads go in at 3, 7 and 11 (ad 0, ad 1, ad
            // 0), and then 15 is past the size of 13.
            items.add(i, ads.get(offset));
            offset++;
            offset = offset % ads.size();
        }
        // Every position after the first insert shifts, so the whole set is redrawn instead of
        // reporting single inserts.
        notifyDataSetChanged();
    }

    public void loadAds() {
        // Passes this adapter as the AdAwareAdapter, asking for five ads.
        new AdLoader().load(5, this, context);
    }
}

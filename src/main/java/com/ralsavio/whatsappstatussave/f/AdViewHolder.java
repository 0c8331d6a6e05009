/*
 * Finds the child views of one native ad card once, at construction, so binding an ad only fills
 * fields and never searches the layout again. A field stays null if the inflated layout lacks its
 * id, because findViewById returns null for a missing view.
 */
package com.ralsavio.whatsappstatussave.f;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.ralsavio.whatsappstatussave.R;

/**
 * The views of one native ad card (ad_unified).
 */
public class AdViewHolder extends RecyclerView.ViewHolder {
    public View adView;
    public AdIconView adIconView;
    public TextView adTitle;
    public TextView adBody;
    public Button adCallToAction;
    public LinearLayout adChoicesContainer;
    public MediaView adMedia;
    public TextView adSocialContext;

    public AdViewHolder(View itemView) {
        super(itemView);
        // adView is the container found inside itemView, not itemView itself.
        adView = itemView.findViewById(R.id.ad_view);
        adIconView = itemView.findViewById(R.id.ad_icon);
        adTitle = itemView.findViewById(R.id.ad_title);
        adBody = itemView.findViewById(R.id.ad_body);
        adCallToAction = itemView.findViewById(R.id.ad_call_to_action);
        adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
        adMedia = itemView.findViewById(R.id.ad_media);
        adSocialContext = itemView.findViewById(R.id.ad_social_context);
    }
}

package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Audience Network's AdChoicesView: an empty view. */
public class b_2 extends View {

    public b_2(Context context, k ad, boolean expandable) {
        super(context);
    }
}

package com.facebook.drawee.i;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for Fresco's DraweeView: an ImageView. */
public class c<DH> extends ImageView {

    public c(Context context) {
        super(context);
    }
}

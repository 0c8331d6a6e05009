package com.facebook.drawee.view;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for Fresco's DraweeView: an ImageView. */
public class DraweeView<DH> extends ImageView {

    public DraweeView(Context context) {
        super(context);
    }
}

package com.bumptech.glide;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/** Stand-in for the Glide image loader: decodes a local file into an ImageView. */
public class Glide {
    private String path;

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(String path) {
        this.path = path;
        return this;
    }

    public void into(ImageView imageView) {
        // Decodes on the calling thread; Glide loads in the background.
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}

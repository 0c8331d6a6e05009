package com.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/** Stand-in for the Glide image loader: decodes a local file into an ImageView. */
public class e_2 {
    private String path;

    public static e_2 b(Context context) {
        return new e_2();
    }

    /** Takes the file to load. */
    public e_2 a(String path) {
        this.path = path;
        return this;
    }

    /** Decodes the file and sets it on the view. */
    public void a(ImageView imageView) {
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}

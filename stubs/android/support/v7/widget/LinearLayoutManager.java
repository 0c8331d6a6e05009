package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's LinearLayoutManager; the stand-in list lays out itself. */
public class LinearLayoutManager {

    public LinearLayoutManager(Context context) {
    }
}

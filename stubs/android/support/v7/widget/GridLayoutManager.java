package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's GridLayoutManager; the stand-in list is one column. */
public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        // spanCount is ignored.
        super(context);
    }
}

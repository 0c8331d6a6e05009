package android.support.v4.app;

import android.app.FragmentManager;

/** Stand-in for the support library's FragmentManager, holding the framework one. */
public class n {
    final FragmentManager manager;

    public n(FragmentManager manager) {
        this.manager = manager;
    }
}

package android.support.v4.app;

import android.view.ViewGroup;

/**
 * Stand-in for the support library's FragmentPagerAdapter: a(position) gives the page, b() the
 * count, c(position) the title. Each page's fragment is added to its own container in the pager.
 */
public abstract class r {
    private final n fragmentManager;
    private i primaryItem;

    public r(n fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract i a(int position);

    public abstract int b();

    public CharSequence c(int position) {
        return null;
    }

    /** Adds the page's fragment to the container; only the current page is visible to the user. */
    public Object instantiateItem(ViewGroup container, int position, boolean current) {
        i fragment = a(position);
        fragment.setUserVisibleHint(current);
        if (current) {
            primaryItem = fragment;
        }
        fragmentManager.manager.beginTransaction().add(container.getId(), fragment).commitNow();
        return fragment;
    }

    /** Makes the fragment the one visible to the user, and the one before it hidden. */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object != primaryItem) {
            primaryItem.setUserVisibleHint(false);
            primaryItem = (i) object;
            primaryItem.setUserVisibleHint(true);
        }
    }
}

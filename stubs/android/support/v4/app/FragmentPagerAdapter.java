package android.support.v4.app;

import android.view.ViewGroup;

/**
 * Stand-in for the support library's FragmentPagerAdapter: getItem gives the page, getCount the
 * count, getPageTitle the title. Each page's fragment is added to its own container in the pager.
 */
public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;
    private Fragment primaryItem;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Adds the page's fragment to the container; only the current page is visible to the user. */
    public Object instantiateItem(ViewGroup container, int position, boolean current) {
        Fragment fragment = getItem(position);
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
            // primaryItem is not checked for null here, unlike the library, which allows there to
            // be no current item yet.
            primaryItem.setUserVisibleHint(false);
            primaryItem = (Fragment) object;
            primaryItem.setUserVisibleHint(true);
        }
    }
}

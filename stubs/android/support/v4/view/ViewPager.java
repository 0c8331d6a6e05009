package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's ViewPager: a FrameLayout holding one container a page, of
 * which only the current one shows. No swiping; pages change by setCurrentItem.
 */
public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public interface OnAdapterChangeListener {
        void onAdapterChanged(ViewPager viewPager, FragmentPagerAdapter oldAdapter, FragmentPagerAdapter newAdapter);
    }

    private final List<OnPageChangeListener> pageListeners = new ArrayList<>();
    private final List<OnAdapterChangeListener> adapterListeners = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageListeners.add(listener);
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) {
        adapterListeners.add(listener);
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        FragmentPagerAdapter oldAdapter = this.adapter;
        this.adapter = adapter;
        currentItem = 0;
        // Every page is created now; the library creates only the current page and its neighbours
        // within the offscreen page limit.
        for (int position = 0; position < adapter.getCount(); position++) {
            FrameLayout page = new FrameLayout(getContext());
            page.setId(generateViewId());
            page.setVisibility(position == currentItem ? VISIBLE : GONE);
            addView(page);
            adapter.instantiateItem(page, position, position == currentItem);
        }
        for (OnAdapterChangeListener listener : adapterListeners) {
            listener.onAdapterChanged(this, oldAdapter, adapter);
        }
    }

    /**
     * An item outside the pages makes getChildAt give null and throws, where the library clamps
     * the item to the adapter's range.
     */
    public void setCurrentItem(int item) {
        if (adapter == null || item == currentItem) {
            return;
        }
        getChildAt(currentItem).setVisibility(GONE);
        getChildAt(item).setVisibility(VISIBLE);
        currentItem = item;
        adapter.setPrimaryItem(this, item, adapter.getItem(item));
        for (OnPageChangeListener listener : pageListeners) {
            listener.onPageSelected(item);
        }
    }
}

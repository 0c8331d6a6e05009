package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the design library's TabLayout: one tab a page of the pager, titled by the
 * adapter; tapping a tab selects its page.
 */
public class TabLayout extends LinearLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null pager throws here, while the library's setupWithViewPager accepts null to unlink the
     * tabs.
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> populate(pager));
        viewPager.addOnPageChangeListener(this::select);
        if (viewPager.getAdapter() != null) {
            populate(viewPager);
        }
    }

    private void populate(final ViewPager viewPager) {
        removeAllViews();
        for (int position = 0; position < viewPager.getAdapter().getCount(); position++) {
            final int page = position;
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(position));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.WHITE);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).setSelected(index == position);
            getChildAt(index).setAlpha(index == position ? 1f : 0.6f);
        }
    }
}

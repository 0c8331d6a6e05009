package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView: a vertical LinearLayout that, on setAdapter
 * and whenever the adapter's data changes, creates and binds one holder an item, in order, with
 * no recycling.
 */
public class RecyclerView extends LinearLayout {
    protected final List<x> holders = new ArrayList<>();
    private a_2 adapter;
    private LinearLayoutManager layoutManager;
    private am itemAnimator;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setItemAnimator(am itemAnimator) {
        this.itemAnimator = itemAnimator;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        onDataSetChanged();
    }

    /** Drops the rows and makes them again from the adapter. */
    @SuppressWarnings("unchecked")
    protected void onDataSetChanged() {
        removeAllViews();
        holders.clear();
        for (int position = 0; position < adapter.a(); position++) {
            x holder = adapter.a(this, adapter.a(position));
            holder.position = position;
            adapter.a(holder, position);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    /** The adapter. */
    public abstract static class a_2<VH extends x> {
        private RecyclerView recyclerView;

        public abstract int a();

        public int a(int position) {
            return 0;
        }

        public abstract VH a(android.view.ViewGroup parent, int viewType);

        public abstract void a(VH holder, int position);

        /** Tells the list that the data changed. */
        public final void c() {
            if (recyclerView != null) {
                recyclerView.onDataSetChanged();
            }
        }
    }

    /** The view holder. */
    public abstract static class x {
        public final View itemView;
        private int position = -1;

        public x(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }
}

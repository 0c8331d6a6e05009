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
    protected final List<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The stand-in lays out its rows itself, so the manager is not used. */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    /** The stand-in does not animate, so the animator is not used. */
    public void setItemAnimator(DefaultItemAnimator itemAnimator) {
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A null adapter throws here, unlike the library; an adapter that is replaced later keeps
        // this link, so its notifyDataSetChanged still rebuilds these rows from the current
        // adapter.
        adapter.recyclerView = this;
        onDataSetChanged();
    }

    /** Drops the rows and makes them again from the adapter. */
    @SuppressWarnings("unchecked")
    protected void onDataSetChanged() {
        removeAllViews();
        holders.clear();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(android.view.ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.onDataSetChanged();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        private int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }
}

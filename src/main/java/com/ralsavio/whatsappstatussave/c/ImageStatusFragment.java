/*
 * Shows image statuses in a one-column grid, with ads from ImageAdAdapter. Views are built and the
 * first load runs inside onCreateView, so images are read as soon as the layout is inflated, with
 * no visibility check. loadImages clears and refills the shared list, warns with a toast when it
 * is empty, and then asks the adapter for ads. A swipe to refresh repeats it.
 */
package com.ralsavio.whatsappstatussave.c;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralsavio.whatsappstatussave.R;
import com.ralsavio.whatsappstatussave.a.ImageAdAdapter;
import com.ralsavio.whatsappstatussave.e.StatusLoader;
import com.ralsavio.whatsappstatussave.e.StatusType;

import java.util.ArrayList;
import java.util.List;

public class ImageStatusFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private ImageAdAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Created in initViews and handed to the adapter, which reads and changes this same list.
     */
    private List<Object> items;

    private void loadImages() {
        StatusLoader imgLoader = new StatusLoader(StatusType.IMAGE);
        items.clear();
        items.addAll(imgLoader.getStatuses());
        if(items.size() == 0){
            Toast.makeText(getContext() , "No status image found" , Toast.LENGTH_LONG).show();
        }
        Log.d("INITIAL SIZE",""+ items.size());
        adapter.notifyDataSetChanged();
        adapter.loadAds();


    }

    private void initViews(View view) {

        // Must exist before the adapter is built below, because the adapter keeps this exact
        // reference.
        items = new ArrayList<>();
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(this);
        adapter = new ImageAdAdapter(getContext(), items);
        recyclerView = view.findViewById(R.id.recycler_view);
        // A span count of 1 makes the grid a single column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Runs last, after the adapter is attached, because loadImages calls methods on adapter.
        loadImages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View commonFragment = inflater.inflate(R.layout.common_fragment,
                container, false);

        initViews(commonFragment);
        return commonFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onRefresh() {
        loadImages();
        // loadImages is synchronous here, so the refresh indicator can be cleared at once.
        swipeRefresh.setRefreshing(false);
    }
}

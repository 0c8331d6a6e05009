/*
 * Shows video statuses in a player container backed by VideoAdAdapter. onViewCreated builds the
 * views and the list and loads at once, whatever the visibility hint, then turns player selection
 * off and back on 500 ms later. setUserVisibleHint only changes which selector that delayed step
 * applies and never reloads. loadVideos clears and refills the shared list, shows a toast when
 * nothing is found, and then asks the adapter for ads.
 */
package com.ralsavio.whatsappstatussave.c;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralsavio.whatsappstatussave.R;
import com.ralsavio.whatsappstatussave.a.VideoAdAdapter;
import com.ralsavio.whatsappstatussave.e.StatusLoader;
import com.ralsavio.whatsappstatussave.e.StatusType;

import im.ene.toro.PlayerSelector;
import im.ene.toro.widget.Container;

import java.util.ArrayList;
import java.util.List;

public class VideoStatusFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private Container playerContainer;
    private VideoAdAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout swipeRefresh;
    private List<Object> items;

    /**
     * DEFAULT until setUserVisibleHint(false) sets NONE. The delayed lambdas read this field when
     * they run, not when they are posted.
     */
    PlayerSelector playerSelector = PlayerSelector.DEFAULT;
    /**
     * Tied to the looper of the thread that builds the fragment, which is where the delayed
     * selector changes run.
     */
    final Handler handler = new Handler();

    private void loadVideos() {
        StatusLoader videoLoader = new StatusLoader(StatusType.VIDEO);
        items.clear();
        items.addAll(videoLoader.getStatuses());
        if (items.size() == 0) {
            Toast.makeText(getContext(), "No status videos found", Toast.LENGTH_LONG).show();
        }
        adapter.notifyDataSetChanged();
        // Asked only after the list is refilled and redrawn.
        adapter.loadAds();
    }

    private void initViews(View view){
        playerContainer = view.findViewById(R.id.player_container);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(this);

        layoutManager = new LinearLayoutManager(getContext());
        playerContainer.setLayoutManager(layoutManager);
        items = new ArrayList<>();
        adapter = new VideoAdAdapter(items, getContext());
        playerContainer.setAdapter(adapter);


        // Runs even when the fragment is hidden, because nothing here checks the visibility hint.
        loadVideos();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.video_fragment,
                container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        initViews(v);

        // Turns selection off now; the post below applies playerSelector after 500 ms.
        playerContainer.setPlayerSelector(null);

        handler.postDelayed(() -> {
            if (playerContainer != null) playerContainer.setPlayerSelector(playerSelector);
        }, 500);
    }

    /**
     * Uses DEFAULT while visible and NONE while hidden. The delayed lambda reads the field when it
     * runs, so the last toggle wins.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            playerSelector = PlayerSelector.DEFAULT;
        } else {
            playerSelector = PlayerSelector.NONE;
        }

        handler.postDelayed(() -> {
            if (playerContainer != null) playerContainer.setPlayerSelector(playerSelector);
        }, 500);
    }

    @Override
    public void onDestroyView() {
        // Removes every pending post from this handler, so no selector change reaches a destroyed
        // view.
        handler.removeCallbacksAndMessages(null);
        layoutManager = null;
        adapter = null;
        // A later setUserVisibleHint assigns it again before it posts, so its lambda never reads
        // this null.
        playerSelector = null;
        super.onDestroyView();
    }


    @Override
    public void onRefresh() {
        loadVideos();
        // loadVideos finishes before returning, so the refresh spinner can stop right away.
        swipeRefresh.setRefreshing(false);
    }
}

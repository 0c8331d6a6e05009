package com.ralsavio.whatsappstatussave.c;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.i;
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

import im.ene.toro.widget.Container;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads videos every time its views are set up. A change in visibility only switches the player
 * selector and never reloads.
 */
public class VideoStatusFragment extends i implements SwipeRefreshLayout.b_2 {

    private Container playerContainer;
    private VideoAdAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout swipeRefresh;
    private List<Object> items;

    im.ene.toro.b_2 playerSelector = im.ene.toro.b_2.a;
    final Handler handler = new Handler();

    /**
     * Clearing drops the old ads as well as the old statuses. A toast shows when no videos remain,
     * and loadAds runs after the refill.
     */
    private void loadVideos() {
        StatusLoader imgLoader = new StatusLoader(StatusType.VIDEO);
        items.clear();
        items.addAll(imgLoader.getStatuses());
        if (items.size() == 0) {
            Toast.makeText(k(), "No status videos found", Toast.LENGTH_LONG).show();
        }
        adapter.c();
        adapter.loadAds();
    }

    /**
     * The list has to exist before the adapter, which keeps the same reference. loadVideos needs
     * the adapter to already be set.
     */
    private void initViews(View view){
        playerContainer = (Container) view.findViewById(R.id.player_container);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(this);

        layoutManager = new LinearLayoutManager(k());
        playerContainer.setLayoutManager(layoutManager);
        items = new ArrayList<>();
        adapter = new VideoAdAdapter(items, k());
        playerContainer.setAdapter(adapter);


        loadVideos();

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.video_fragment,
                container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    /**
     * The selector starts out null, and the current playerSelector is applied 500 ms later.
     */
    @Override
    public void a(View v, Bundle savedInstanceState) {
        super.a(v, savedInstanceState);

        initViews(v);

        playerContainer.setPlayerSelector(null);
        playerContainer.setPlayerSelector(null);

        handler.postDelayed(() -> {
            if (playerContainer != null) playerContainer.setPlayerSelector(playerSelector);
        }, 500);
    }

    /**
     * Uses a while visible and d while hidden. The delayed lambda reads the field when it runs, so
     * the last toggle wins.
     */
    @Override
    public void e(boolean isVisibleToUser) {
        super.e(isVisibleToUser);
        if (isVisibleToUser) {
            playerSelector = im.ene.toro.b_2.a;
        } else {
            playerSelector = im.ene.toro.b_2.d;
        }

        handler.postDelayed(() -> {
            if (playerContainer != null) playerContainer.setPlayerSelector(playerSelector);
        }, 500);
    }

    /**
     * Pending posts are removed first, so none of them runs after this point with nulled fields.
     */
    @Override
    public void f() {
        handler.removeCallbacksAndMessages(null);
        layoutManager = null;
        adapter = null;
        playerSelector = null;
        super.f();
    }


    /**
     * The refresh indicator is cleared only after loadVideos has refilled the list.
     */
    @Override
    public void v_() {
        loadVideos();
        swipeRefresh.setRefreshing(false);
    }
}

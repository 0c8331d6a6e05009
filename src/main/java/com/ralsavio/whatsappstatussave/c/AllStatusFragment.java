/*
 * Shows all statuses, images and videos, in one list backed by MediaAdapter inside a player
 * container. onViewCreated builds the views and the list, clears the player selector, and restores
 * the current selector 500 ms later. setUserVisibleHint swaps between DEFAULT and NONE the same
 * way. loadStatuses clears and refills the shared list before asking the adapter for ads.
 */
package com.ralsavio.whatsappstatussave.c;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralsavio.whatsappstatussave.R;
import com.ralsavio.whatsappstatussave.a.MediaAdapter;
import com.ralsavio.whatsappstatussave.e.StatusLoader;
import com.ralsavio.whatsappstatussave.e.StatusType;

import im.ene.toro.PlayerSelector;
import im.ene.toro.widget.Container;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the video fragment, it loads in initViews only when getUserVisibleHint() holds, and it may
 * load again in setUserVisibleHint(true) when isResumed() holds.
 */
public class AllStatusFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
	private Container playerContainer;
	private MediaAdapter adapter;
	private LinearLayoutManager layoutManager;
	private SwipeRefreshLayout swipeRefresh;
	/**
	 * The same list object MediaAdapter reads. It is created in initViews, so loadStatuses cannot
	 * run before initViews.
	 */
	private List<Object> items;


	PlayerSelector playerSelector = PlayerSelector.DEFAULT;
	final Handler handler = new Handler();


	private void loadStatuses() {
		StatusLoader statusLoader = new StatusLoader(StatusType.ALL);
		// Clearing first also removes any ads an earlier insertAds placed in this list.
		items.clear();
		items.addAll(statusLoader.getStatuses());
		Log.i("SIZE OF SAVED ", items.size() + "");
		adapter.notifyDataSetChanged();
		adapter.loadAds();
	}

	private void initViews(View view){
		playerContainer = view.findViewById(R.id.player_container);

		swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);
		swipeRefresh.setOnRefreshListener(this);

		layoutManager = new LinearLayoutManager(getContext());
		playerContainer.setLayoutManager(layoutManager);
		items = new ArrayList<>();
		adapter = new MediaAdapter(getContext(), items);
		playerContainer.setAdapter(adapter);

		// When getUserVisibleHint() is false nothing loads here. The list then stays empty until
		// setUserVisibleHint(true) with isResumed(), or a refresh.
		if (getUserVisibleHint()) {
			loadStatuses();
		}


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
		// Playback selection stays off until the post below runs, 500 ms later, with the field's
		// value at that moment.
		playerContainer.setPlayerSelector(null);

		handler.postDelayed(() -> {
			if (playerContainer != null) playerContainer.setPlayerSelector(playerSelector);
		}, 500);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (isResumed()) {
				loadStatuses();
			}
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
		// Cancels the pending selector posts, so none of them runs after the view is destroyed.
		handler.removeCallbacksAndMessages(null);
		layoutManager = null;
		adapter = null;
		playerSelector = null;
		super.onDestroyView();
	}



	@Override
	public void onRefresh() {
		loadStatuses();
		// loadStatuses returns only after the list is refilled, so the spinner can be stopped
		// straight away.
		swipeRefresh.setRefreshing(false);
	}
}

package com.ralsavio.whatsappstatussave.c;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.i;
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

import im.ene.toro.widget.Container;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the video fragment, it loads in initViews only when s() holds, and it may load again in
 * e(true) when q() holds.
 */
public class AllStatusFragment extends i implements SwipeRefreshLayout.b_2{
	private Container playerContainer;
	private MediaAdapter adapter;
	private LinearLayoutManager layoutManager;
	private SwipeRefreshLayout swipeRefresh;
	private List<Object> items;


	im.ene.toro.b_2 playerSelector = im.ene.toro.b_2.a;
	final Handler handler = new Handler();


	/**
	 * Clearing also drops the ads from the last load, and loadAds runs again after the refill.
	 */
	private void loadStatuses() {
		StatusLoader imgLoader = new StatusLoader(StatusType.ALL);
		items.clear();
		items.addAll(imgLoader.getStatuses());
		Log.i("SIZE OF SAVED ", items.size() + "");
		adapter.c();
		adapter.loadAds();
	}

	private void initViews(View view){
		playerContainer = (Container) view.findViewById(R.id.player_container);

		swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
		swipeRefresh.setOnRefreshListener(this);

		layoutManager = new LinearLayoutManager(k());
		playerContainer.setLayoutManager(layoutManager);
		items = new ArrayList<>();
		adapter = new MediaAdapter(k(), items);
		playerContainer.setAdapter(adapter);

		// When s() is false nothing loads here. The list then stays empty until e(true) with q(),
		// or a refresh.
		if (s()) {
			loadStatuses();
		}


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
	 * The views are set up here from the inflated view. The selector is cleared at once and
	 * applied 500 ms later.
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
	 * The posted lambda reads playerSelector when it runs, not when it is posted. Quick toggles
	 * queue several posts, and all of them apply the latest value.
	 */
	@Override
	public void e(boolean isVisibleToUser) {
		super.e(isVisibleToUser);
		if (isVisibleToUser) {
			if (q()) {
				loadStatuses();
			}
			playerSelector = im.ene.toro.b_2.a;
		} else {
			playerSelector = im.ene.toro.b_2.d;
		}

		handler.postDelayed(() -> {
			if (playerContainer != null) playerContainer.setPlayerSelector(playerSelector);
		}, 500);
	}

	/**
	 * Pending posts are removed before the fields are nulled, so no delayed call runs afterwards.
	 */
	@Override
	public void f() {
		handler.removeCallbacksAndMessages(null);
		layoutManager = null;
		adapter = null;
		playerSelector = null;
		super.f();
	}



	@Override
	public void v_() {
		loadStatuses();
		swipeRefresh.setRefreshing(false);
	}
}

/*
 * Forwards a click on a more-games row's button to the adapter's MoreGamesListener, along with the
 * game bound to that row.
 */
package com.braveren.android.sdk.adapter;

import android.view.View;

import com.braveren.android.sdk.model.GiftItem;

/**
 * The open/download button of a more-games row: hands the row's game to the adapter's listener.
 */
class MoreGamesDownloadClickListener implements View.OnClickListener {

	final MoreGamesAdapter adapter;
	/**
	 * Fixed when the listener is built, so a row that is rebound to another game needs a new
	 * listener.
	 */
	private final GiftItem item;
	
	MoreGamesDownloadClickListener(MoreGamesAdapter adapter, GiftItem item){
		this.adapter = adapter;
		this.item = item;
	}
	
	public void onClick(View v) {
		adapter.listener.onDownloadClick(item);
	}
}

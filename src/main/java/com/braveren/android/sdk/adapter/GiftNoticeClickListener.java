/*
 * Dismisses the adapter's noticeDialog on click; the adapter must have created that dialog before
 * this can fire.
 */
package com.braveren.android.sdk.adapter;

import android.view.View;

/**
 * The confirm button of the gift notice: closes the notice.
 */
class GiftNoticeClickListener implements View.OnClickListener {

	final GiftAdapter adapter;
	
	GiftNoticeClickListener(GiftAdapter adapter){
		this.adapter = adapter;
	}
	
	public void onClick(View v) {
		adapter.noticeDialog.dismiss();
	}
}

/*
 * Row click listener that opens the adapter's shared notice dialog. It uses the gift name as the
 * title and gift_desc as the body, both taken from the map captured when the row was bound.
 */
package com.braveren.android.sdk.adapter;

import android.view.View;

import java.util.HashMap;

class GiftDescClickListener implements View.OnClickListener {

	final GiftAdapter adapter;
	private final HashMap giftInfo;
	
	GiftDescClickListener(GiftAdapter adapter, HashMap giftInfo){
		this.adapter = adapter;
		this.giftInfo = giftInfo;
	}
	
	public void onClick(View v) {
		adapter.showNotice((String)giftInfo.get("gift_name"), (String)giftInfo.get("gift_desc"));
	}
}

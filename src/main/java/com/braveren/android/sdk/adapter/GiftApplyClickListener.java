/*
 * Runs when the button on a gift row is clicked. If the gift has a card number, that code is
 * copied together with the gift's name. If it has none, the row's position is recorded on the
 * adapter and an application is sent for the gift's id.
 */
package com.braveren.android.sdk.adapter;

import android.view.View;

import java.util.HashMap;

/**
 * The button of a gift row: copies the card number the gift holds, or, when it holds none, notes
 * the row for GiftApplyCallback and applies for the gift.
 */
class GiftApplyClickListener implements View.OnClickListener {

	final GiftAdapter adapter;
	private final GiftViewHolder holder;
	private final int position;
	private final HashMap gift;
	
	GiftApplyClickListener(GiftAdapter adapter, GiftViewHolder holder, int position, HashMap gift){
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.gift = gift;
	}
	
	public void onClick(View v) {
		// A missing "card_num" key and a stored null both take the apply branch.
		String cardNum = (String)gift.get("card_num");
		if(cardNum != null){
			GiftAdapter.copyActivationCode(adapter.activity, cardNum, (String)gift.get("gift_name"));
		}else{
			// The row index is written before applyGift, so it is already on the adapter when that
			// request's result comes back.
			adapter.position = position;
			adapter.applyGift((String)gift.get("gift_id"));
		}
	}
}

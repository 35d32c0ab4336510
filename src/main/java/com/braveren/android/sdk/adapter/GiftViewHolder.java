/*
 * Caches one gift row's widgets so the adapter can refill a reused row directly, with a link back
 * to its GiftAdapter.
 */
package com.braveren.android.sdk.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one row of the gift list, kept as the row's tag.
 */
class GiftViewHolder {

	final GiftAdapter adapter;
	TextView name;
	TextView num;
	TextView content;
	TextView introduce;
	Button button;
	LinearLayout background;
	
	GiftViewHolder(GiftAdapter adapter){
		this.adapter = adapter;
	}
}

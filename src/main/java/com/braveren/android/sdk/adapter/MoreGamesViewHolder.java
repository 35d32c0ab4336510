/*
 * Caches the icon, texts and button of one more-games row so a reused row can be rebound directly.
 */
package com.braveren.android.sdk.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the more-games list, kept as the row's tag.
 */
class MoreGamesViewHolder {

	final MoreGamesAdapter adapter;
	ImageView icon;
	TextView name;
	TextView size;
	TextView summary;
	TextView category;
	Button button;
	
	MoreGamesViewHolder(MoreGamesAdapter adapter){
		this.adapter = adapter;
	}
}

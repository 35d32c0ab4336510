/*
 * Lets the more-games list pass the clicked game back to whoever supplied the listener.
 */
package com.braveren.android.sdk.adapter;

import com.braveren.android.sdk.model.GiftItem;

/**
 * Handed in by the more-games list's caller: gets the game whose open/download button was clicked
 * (its installed flag says which of the two the button offered).
 */
public interface MoreGamesListener {

	void onDownloadClick(GiftItem item);
}

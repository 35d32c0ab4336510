/*
 * Handles the apply-gift HTTP result for GiftAdapter. Loading is always hidden first. On code "1"
 * the card number is shown, stored in the row at adapter.position and the list is redrawn.
 * Otherwise the server's msg is shown, and a transport failure shows its error text.
 */
package com.braveren.android.sdk.adapter;

import android.util.Log;

import com.braveren.android.sdk.util.HttpCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class GiftApplyCallback implements HttpCallback{
	
	final GiftAdapter adapter;
	
	GiftApplyCallback(GiftAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onSuccess(Object resObj) {
		// Expects the parser to yield a JSONObject. Any other type throws ClassCastException here.
		handleResponse((JSONObject)resObj);
	}

	@Override
	public void onFailure(String errorMsg) {
		adapter.hideLoading();
		adapter.showNotice("提示", errorMsg);
    }

	public void handleResponse(JSONObject json) {

		adapter.hideLoading();
		
		// A null response hides the loading dialog and shows nothing.
		if (json != null) {
			try {
				// Compared as text, so a numeric 1 in the JSON also matches once getString
				// converts it to "1".
				if (json.getString("code").equals("1")) {
					JSONObject data = json.getJSONObject("data");
					JSONObject card = data.getJSONObject("card_info");
					String cardNumber = card.getString("card_number");
					adapter.showNotice("激活码", cardNumber);
					HashMap item = (HashMap)adapter.gifts.get(adapter.position);
					item.put("card_num", cardNumber);
					Log.v("GiftAdapter", "card_number---------" + cardNumber);
					adapter.notifyDataSetChanged();
				} else {
					adapter.showNotice("提示", json.getString("msg"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				try {
					adapter.showNotice("提示", json.getString("msg"));
				} catch (JSONException e2) {
					e2.printStackTrace();
				}

			}
		}
	}
}

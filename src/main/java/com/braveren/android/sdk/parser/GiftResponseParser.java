/*
 * Turns the answer text into a JSONObject and throws JSONException when the text is not a JSON
 * object.
 */
package com.braveren.android.sdk.parser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the partner server's answer to a gift application as JSON.
 */
public class GiftResponseParser {

	public Object parse(String text) throws JSONException {
		return new JSONObject(text);
	}
}

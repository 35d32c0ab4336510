/*
 * Bundles the URL, the form and the answer parser, which HttpExecutor.execute reads back through
 * the getters. The fields are final, so a request cannot change once it is built.
 */
package com.braveren.android.sdk.model;

import android.content.Context;

import com.braveren.android.sdk.parser.GiftResponseParser;

/**
 * A gift application for HttpExecutor: where it goes, its form and the parser of the answer (the
 * context is the caller's; HttpExecutor is given it too).
 */
public class ApplyGiftRequest {

	private final String url;
	private final GiftApplyParams params;
	private final GiftResponseParser parser;
	
	public ApplyGiftRequest(String url, Context context, GiftApplyParams params, GiftResponseParser parser){
		this.url = url;
		this.params = params;
		this.parser = parser;
	}
	
	public String getUrl() {
		return url;
	}
	
	public GiftApplyParams getParams() {
		return params;
	}
	
	public GiftResponseParser getParser() {
		return parser;
	}
}

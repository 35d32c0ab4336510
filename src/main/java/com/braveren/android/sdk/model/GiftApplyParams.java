/*
 * Fills the inherited form during construction, so the body's field order follows the put calls
 * below.
 */
package com.braveren.android.sdk.model;

import com.braveren.android.sdk.http.RequestParams;

/**
 * The form of a gift application: the gift, the player and the game, the time, the device and the
 * request's signature.
 */
public class GiftApplyParams extends RequestParams {

	public GiftApplyParams(String giftId, Integer userId, String appId, Integer gameId, String serverId,
			String userName, String roleId, int time, String deviceId, String sign){
		put("gift_id", giftId);
		// String.valueOf on a null Integer id gives the text null, not an exception.
		put("uid", String.valueOf(userId));
		put("appid", appId);
		put("game_id", String.valueOf(gameId));
		put("server_id", serverId);
		put("username", userName);
		put("role_id", roleId);
		put("time", String.valueOf(time));
		put("device_id", deviceId);
		put("sign", sign);
	}
}

/*
 * Connects the game's SDKInterface calls to the Qihoo payment SDK and the partner server. init
 * records the activity as context. login opens ContainerActivity through Matrix with
 * QihooLoginCallback as the result receiver. recharge asks the player for an amount before
 * rechargeByQuota posts an order request that includes the stored refresh token. The login and
 * recharge callbacks are kept in package-visible fields so the callback and handler classes can
 * report results later, and each new login or rechargeByQuota call replaces the previous callback.
 * setInitBean must be called before login, which reads the landscape flag from it.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.qihoopay.insdk.activity.ContainerActivity;
import com.qihoopay.insdk.matrix.Matrix;
import com.qihoopay.sdk.protocols.IDispatcherCallback;
import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.entity.PayBean;
import com.braveren.android.sdk.entity.SDKInterface;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.EncodeUtil;
import com.braveren.android.sdk.util.RequestBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class QihooSdk implements SDKInterface {
	/**
	 * Set only by init; the login intent, the token storage calls and the order request all use
	 * it.
	 */
	Context context;
	InitBean initBean;
	LoginCallBack loginCallBack;
	RechargeCallBack rechargeCallBack;
	/**
	 * Where the refresh token is kept: the shared preferences file and its key.
	 */
	private final String prefsName = "prefs";
	private final String tokenKey = "token";

	public QihooSdk() {
	}

	/**
	 * Builds the intent for the login screen; the login result is expected to carry an
	 * authorization code under data.code, which parseAuthCode reads.
	 */
	private Intent buildLoginIntent(boolean landscape, boolean transparentBackground) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", landscape);
		bundle.putBoolean("login_bg_transparent", transparentBackground);
		bundle.putString("response_type", "code");
		bundle.putInt("function_code", 1);
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	// the refresh token is kept encoded in the shared preferences
	private String getSavedToken(Context context) {
		return EncodeUtil.decode(context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(
				tokenKey, ""));
	}

	/**
	 * Returns data.code from a result whose error_code is 0, and an empty string for empty input,
	 * a non-zero error_code or a JSON parse error. optInt yields 0 when error_code is missing, so
	 * such a result is read like a success.
	 */
	String parseAuthCode(String response) {
		String authCode = "";
		if (!TextUtils.isEmpty(response)) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				int errorCode = jsonObject.optInt("error_code");
				if (errorCode == 0) {
					authCode = jsonObject.optJSONObject("data").optString(
							"code");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return authCode;
	}

	/**
	 * The token is encoded by EncodeUtil before storage and decoded in getSavedToken; commit
	 * writes synchronously, so the token is in place before a later rechargeByQuota reads it.
	 */
	void saveToken(Context context, String token) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				prefsName, Context.MODE_PRIVATE).edit();
		editor.putString(tokenKey, EncodeUtil.encode(token));
		editor.commit();
	}

	/**
	 * The amount is sent as money times 100 in text form, and the same user id fills both
	 * qihoo_user_id and app_user_id.
	 */
	protected Intent buildPayIntent(PayBean payBean, boolean landscape, boolean flag1) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", landscape);
		bundle.putString("access_token", payBean.getAccess_token());
		bundle.putString("qihoo_user_id", payBean.getUserid());
		bundle.putString("amount", String.valueOf(payBean.getMoney() * 100));
		bundle.putString("rate", payBean.getRate());
		bundle.putString("product_name", payBean.getProductName());
		bundle.putString("product_id", payBean.getProductId());
		bundle.putString("notify_uri", payBean.getNotifyUrl());
		bundle.putString("app_name", payBean.getGameName());
		bundle.putString("app_user_name", payBean.getUserName());
		bundle.putString("app_user_id", payBean.getUserid());
		bundle.putString("app_order_id", payBean.getOrderid());
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Created once per QihooSdk, so every login and payment result goes through the same callback
	 * objects, which read the current loginCallBack and rechargeCallBack fields.
	 */
	private IDispatcherCallback dispatcherLoginCallback = new QihooLoginCallback(this);
	protected IDispatcherCallback dispatcherPayCallback = new QihooPayCallback(this);

	@Override
	public void init(Activity activity, String appKey,
                     InitCallBack initcallBack, boolean landScape,
                     int debugId) {
		// The activity becomes the context used for the login intent, preferences and pay. Call
		// init before login or recharge.
		context = activity;
		// init reports success in every case and does not use appKey, landScape or debugId.
		initcallBack.initSuccess("初始化成功", "");
	}

	@Override
	public void login(Activity activity, LoginCallBack loginCallBack) {
		this.loginCallBack = loginCallBack;
		// The orientation comes from the InitBean given to setInitBean: landscape only when
		// getLandScape() returns 1.
		Intent intent = buildLoginIntent(initBean.getLandScape() == 1, true);
		Matrix.invokeActivity(activity, intent, dispatcherLoginCallback);
	}

	@Override
	public void logout(LogoutCallBack logoutCallBack) {
		// Logout does no SDK work and reports completion immediately.
		logoutCallBack.logoutCallBack();
	}

	@Override
	public void recharge(Activity activity, String productName,
                         String goodsdesc, String loginToken, String payCode,
                         RechargeCallBack rechargeCallBack) {
		// The amount is chosen first; QihooRechargeListener then calls rechargeByQuota with the
		// picked value.
		RequestBuilder.selectMoney(activity, new QihooRechargeListener(this, activity, productName, goodsdesc, loginToken, payCode, rechargeCallBack));
	}

	@Override
	public void rechargeByQuota(Activity activity, String productName,
                                String goodsdesc, String loginToken, String payCode, Float amount,
                                RechargeCallBack rechargeCallBack) {
		// Stored before the request so the later payment result can reach it through
		// QihooPayCallback.
		this.rechargeCallBack = rechargeCallBack;
		RequestParams params = new RequestParams();
		params = RequestBuilder.buildPayParams(activity, params, productName, "alipay",
				amount, goodsdesc, loginToken, payCode);
		// The refresh token saved by QihooLoginHandler at login is sent with every order request.
		params.put("refresh_token", getSavedToken(context));
		HttpClient.post("https://api.sdk.example/sdk/partner/init_pay.php", params, new QihooPayOrderHandler(this));
	}

	@Override
	public void exitGame(Context activity) {

	}

	@Override
	public void exitSDK() {

	}

	@Override
	public void setInitBean(InitBean initBean) {
		this.initBean = initBean;
	}

	@Override
	public void enterBBS(Activity activity) {

	}

	@Override
	public void enterUserCenter(Activity activity,
                                LogoutCallBack logoutCallBack) {

	}

	@Override
	public void sendServerStatics(Activity activ, String action) {

	}
}

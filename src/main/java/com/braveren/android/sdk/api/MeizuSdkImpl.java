/*
 * Connects the game's SDKInterface to the Meizu game center. Platform calls are posted to the UI
 * thread through the static activity, which init and login overwrite. Login results flow through
 * MeizuLoginTask and MeizuLoginListener into the fields for the Meizu uid, the session and the
 * partner uid. A recharge first fetches the amount via MeizuRechargeListener. rechargeByQuota then
 * shows a progress dialog and posts the pay order with those login fields. setInitBean must be
 * called before init.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.meizu.gamecenter.sdk.MzBuyInfo;
import com.braveren.android.sdk.MeizuActivity;
import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.entity.SDKInterface;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.Logger;
import com.braveren.android.sdk.util.RequestBuilder;

public class MeizuSdkImpl implements SDKInterface {

	private InitBean initBean;

	public static String logTag = "LIB_MEIZU";
	/**
	 * Static so the task, listener and handler classes can reach it. It is null until init or
	 * login runs, so logout and payment need one of those to have happened first.
	 */
	public static Activity activity = null;
	// 登录监听
	LoginCallBack loginCallback;
	/**
	 * userId and passport are filled by MeizuLoginResponseHandler from the partner reply. mzUid,
	 * userName and sessionId come from the Meizu account in MeizuLoginListener, and sendPayRequest
	 * reads mzUid and sessionId.
	 */
	String userId = "";
	String passport = "";
	String mzUid = "";
	String userName = "";
	String sessionId = "";
	public static RechargeCallBack rechargeCallback;
	ProgressDialog progressDialog;

	/**
	 * 初始化
	 * 
	 * @param activity
	 *            上下文参数
	 * @param callBack
	 *            初始化回调函数
	 */
	@Override
	public void init(Activity activity, String appKey,
			InitCallBack callBack, boolean landScape, int debugId) {
		MeizuSdkImpl.activity = activity;
		// initBean is non-null here only if setInitBean ran first, since that is the only place it
		// is assigned.
		String appid = initBean.getAppid();
		String appkey = initBean.getAppkey();
		Logger.info(logTag, "MeiZu_init - id:" + appid);
		MeizuSdkImpl.activity.runOnUiThread(new MeizuInitTask(this, appid, appkey,
				callBack));
	}

	/**
	 * 用户登录
	 */
	@Override
	public void login(Activity activity, LoginCallBack callback) {
		loginCallback = callback;
		MeizuSdkImpl.activity = activity;
		MeizuSdkImpl.activity.runOnUiThread(new MeizuLoginTask(this));
	}

	/**
	 * 注销
	 */
	@Override
	public void logout(LogoutCallBack logoutCallBack) {
		activity.runOnUiThread(new MeizuLogoutTask(this));
	}

	/**
	 * 支付，先拉取充值额度，再按额度下单
	 */
	@Override
	public void recharge(Activity	activity,
						 String	userId, String serverId, String productId,
			String callbackInfo, RechargeCallBack rechargeCallback) {
		RequestBuilder.selectMoney(activity, new MeizuRechargeListener(this, userId, serverId, productId
				, callbackInfo, rechargeCallback));
	}

	@Override
	public void rechargeByQuota(Activity activity, String userId, String serverId, String productId,
			String callBackInfo, Float money, RechargeCallBack rechargeCallback) {
		// A zero or negative amount is refused at once instead of being fetched; 0 gives "payment
		// failed, the amount must be greater than 0".
		if(money > 0){
			payWithProgress(userId, serverId, productId, callBackInfo, money,
					rechargeCallback);
		} else {
			rechargeCallback.rechargeFaile("支付失败，金额应大于0");
		}
	}

	@Override
	public void enterUserCenter(Activity activity,
			 								LogoutCallBack logoutCallBack) {
		
	}

	@Override
	public void enterBBS(Activity context) {

	}


	/**
	 * The intent carries only type 0; the buyInfo argument is not put into it.
	 */
	final void openMeizuActivity(MzBuyInfo buyInfo) {
		Intent i = new Intent(activity, MeizuActivity.class);
		i.putExtra("type", 0);
		activity.startActivity(i);
	}

	final void payWithProgress(String userId,
			  String serverId, String productId, String callBackInfo,Float money,
			RechargeCallBack rechargeCallback) {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("请稍等...");
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		sendPayRequest(userId, serverId, productId, callBackInfo, money,
				rechargeCallback);

	}

	public static MzBuyInfo buyInfo;

	private void sendPayRequest(String userId, String serverId, String productId,
			String callbackInfo, Float money, RechargeCallBack rechargeCallback) {
		// A fresh MzBuyInfo and the callback go into public static fields that other classes can
		// reach, and each new payment replaces both.
		buyInfo = new MzBuyInfo();
		MeizuSdkImpl.rechargeCallback = rechargeCallback;

		RequestParams params = new RequestParams();
		params = RequestBuilder.buildPayParams(activity, params, userId, "mzstore", money,
				serverId, productId, callbackInfo);
		// The Meizu session and uid from login are sent with the order, so payment needs a
		// finished login. Until then both are empty strings.
		params.put("session_id", sessionId + "");
		params.put("mzuid", mzUid + "");
		params.put("product_id", "1");
		params.put("pay_type", "0");
		params.put("buy_amount", "1");

		Logger.info(logTag, "pay request");
		HttpClient.post("https://api.sdkhost.example/sdk/partner/init_pay.php",
				params, new MeizuPayResponseHandler(this, Looper.getMainLooper(),rechargeCallback));

	}

	@Override
	public void setInitBean(InitBean initBean) {
		// A null bean is replaced with an empty InitBean so that init can call its getters.
		this.initBean = initBean;
		if(initBean == null){
			this.initBean = new InitBean();
		}
	}
	
	@Override
	public void exitSDK() {
		
	}

	@Override
	public void sendServerStatics(Activity context, String channelConfig) {
		
		
	}
	
	@Override
	public void exitGame(Context context) {
		
	}
}

/*
 * Implements SDKInterface on top of the UC game SDK. setInitBean must run before init, because
 * init builds UC's parameters from the stored InitBean, and UcInitListener reports to the
 * InitCallBack kept here. login opens UC's login UI, and UcLoginListener verifies the result with
 * the server. recharge first asks RequestBuilder.selectMoney for an amount. Its listener calls
 * rechargeByQuota to request an order, and UcPayOrderHandler then starts UC payment. The context
 * saved by init is shared with those classes for storing and reading user data.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;

import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.entity.SDKInterface;
import com.braveren.android.sdk.util.Logger;
import com.braveren.android.sdk.util.RequestBuilder;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;

public class UcSdk implements SDKInterface {
	
	/**
	 * Log tag shared by all of the UC classes in this package.
	 */
	static public String libName = "LIB_UC";
	
	/**
	 * Package-private so UcPayOrderHandler can read the server id from it.
	 */
	InitBean initBean;
	@Override
	public void setInitBean(InitBean initBean) {
		this.initBean = initBean;
	}
	
	private boolean debugMode = false;
	InitCallBack initCallback;
	Context context;
	
	public UcSdk(){
		
	}

	// 在UI线程中创建并显示UC浮标
	final void showFloatButton(final Activity activity) {
		// The float button is created on the UI thread because UcLoginListener calls this from an
		// SDK callback.
		activity.runOnUiThread(new UcFloatButtonRunnable(this, activity));
	}	

	public void initUcSdk(final Context context, InitBean initBean) {
		try {
			Logger.log(libName, "start uc sdk init");
			GameParamInfo gameParamInfo = new GameParamInfo();
			
			// Non-numeric ids throw NumberFormatException, which the generic catch turns into
			// initFaile.
			int cpId = Integer.parseInt(initBean.getAppid());
			int gameId = Integer.parseInt(initBean.getGameId());
			int serverId = Integer.parseInt(initBean.getServerId());

			Logger.log(libName, "init: CpId:"+cpId+ " GameId:"+gameId+" ServerId:"+serverId);
			gameParamInfo.setCpId(cpId);
			gameParamInfo.setGameId(gameId);
			gameParamInfo.setServerId(serverId);

			FeatureSwitch featureSwitch = new FeatureSwitch(true, false); 
			gameParamInfo.setFeatureSwitch(featureSwitch); 
			
			// Only the value 1 selects landscape; any other value selects portrait.
			if(initBean.getLandScape() == 1){
				UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
			}else{
				UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
			}
			
			UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);

			UCGameSDK.defaultSDK().initSDK(context, UCLogLevel.DEBUG, debugMode,gameParamInfo, new UcInitListener(this,context,initBean));

		} catch (UCCallbackListenerNullException e) {
			// This exception is only printed, and initFaile is not called.
			e.printStackTrace();
		} catch (Exception e) {
			initCallback.initFaile("init faile");
			Logger.log(libName, "start uc sdk init faile");
			e.printStackTrace();
		}
	}

	@Override
	public void init(Activity activity, String appKey, InitCallBack callback, boolean landscape, int debugId) {	
		// The context kept here is later cast to Activity by UcLoginListener and used by the pay
		// classes.
		this.context = activity;
		this.initCallback = callback;
		
		initUcSdk(context, initBean);		
	}

	@Override
	public void exitGame(Context context) {
	}

	@Override
	public void login(Activity activity, LoginCallBack callback) {
		try {
			// This dereferences initBean; a null InitBean throws here, and the catch below does
			// not handle that.
			this.initBean.getGameName();

			UcLoginListener ucLoginListener = new UcLoginListener(this,activity,callback);
			UCGameSDK.defaultSDK().login(activity, ucLoginListener);

		} catch (UCCallbackListenerNullException e) {
			callback.loginFaile("登录失败，请稍后重试");
		}
	}
	
	@Override
	public void enterBBS(Activity activity){
	}

	@Override
	public void recharge(final Activity activity,String orderId,String money,String productId, String productName,
			final RechargeCallBack callback) {
		// The chosen amount arrives through UcRechargeQuotaListener, which then calls
		// rechargeByQuota.
		RequestBuilder.selectMoney(activity,
				new UcRechargeQuotaListener(this, activity, orderId, money, productId, productName,callback));
	}

	@Override
	public void rechargeByQuota(Activity activity, String orderId,String money,String productId, String productName, Float quota, RechargeCallBack callback) {
		RequestParams requestParams = new RequestParams();
		// The quota and the order's money string are sent as separate parameters.
		requestParams = RequestBuilder.buildPayParams(activity, requestParams,orderId, "", quota, money, productId, productName);
		Logger.log(libName, "uc pay req:"+requestParams.toString());
		HttpClient.post("https://api.partner-sdk.example/sdk/partner/init_pay.php", requestParams,
				new UcPayOrderHandler(this, callback,quota));
	}

	@Override
	public void logout(LogoutCallBack back) {
		// The logout callback runs right after exitSDK is called.
		UCGameSDK.defaultSDK().exitSDK();
		back.logoutCallBack();
	}
	
	@Override
	public void exitSDK() {

	}
	
	@Override
	public void sendServerStatics(Activity activity, String methodName) {
	}

	@Override
	public void enterUserCenter(Activity activity, LogoutCallBack back) {
	}
}

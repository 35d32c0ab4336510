/*
 * Connects the game's SDKInterface to the Gfan SDK. init stores the activity as the shared context
 * and initializes GfanPay, and every later call depends on that context. login hands off to
 * GfanLoginCallback, which verifies the user with the server. A recharge first fetches the amount
 * through GfanQuotaListener, which calls rechargeByQuota with it. That call posts the pay order,
 * and GfanPayResponseHandler turns the reply into a Gfan payment.
 */
package com.braveren.android.sdk.api;

import android.app.Activity;
import android.content.Context;

import com.mappn.sdk.pay.GfanPay;
import com.mappn.sdk.uc.GfanUCenter;
import com.braveren.android.sdk.apinterface.InitCallBack;
import com.braveren.android.sdk.apinterface.LoginCallBack;
import com.braveren.android.sdk.apinterface.LogoutCallBack;
import com.braveren.android.sdk.apinterface.RechargeCallBack;
import com.braveren.android.sdk.entity.InitBean;
import com.braveren.android.sdk.entity.SDKInterface;
import com.braveren.android.sdk.http.HttpClient;
import com.braveren.android.sdk.http.RequestParams;
import com.braveren.android.sdk.util.RequestBuilder;

public class GfanSdkImpl implements SDKInterface{

	private InitBean initBean;
	/**
	 * Set only by init and read by the login, payment and logout helpers. logout casts it to
	 * Activity, so it must hold the activity passed to init.
	 */
	Context context;

	@Override
	public void init(Activity activity, String appKey, InitCallBack initCallback, boolean landScape, int debugId) {
		this.context = activity;
		GfanPay.getInstance(context).init();
		// Success is reported at once; appKey, landScape and debugId are not used here.
		initCallback.initSuccess("初始化完成","");
	}
	
	@Override
	public void login(Activity activity, final LoginCallBack loginCallback) {
		GfanUCenter.login(activity, new GfanLoginCallback(this ,  activity ,  loginCallback));
	}
	
	@Override
	public void logout(LogoutCallBack logoutCallBack) {
		GfanUCenter.logout((Activity)context);
		logoutCallBack.logoutCallBack();
		
	}

	@Override
	public void recharge(Activity activity ,
						 String userId ,
						 String serverId ,
						 String productId ,
						 String callBackInfo ,
						 RechargeCallBack rechargeCallback) {
		// A zero amount sends rechargeByQuota down the fetch path, so a plain recharge always asks
		// the server for the amount first.
		rechargeByQuota(activity, userId, serverId, productId, callBackInfo, 0f,
				rechargeCallback);
	}
	
	@Override
	public void rechargeByQuota(Activity activity, String userId, String serverId, String productId,
			String callBackInfo, Float money, RechargeCallBack rechargeCallback){
		// Zero means the amount is unknown: selectMoney fetches it, and GfanQuotaListener calls
		// back into this method with the real amount. Any other value posts the pay order
		// directly.
		if(money == 0){
			// 需要去拉取配置
			RequestBuilder.selectMoney(context, new GfanQuotaListener(this, activity, userId, serverId, productId,
					callBackInfo, rechargeCallback));
		}else{
			RequestParams params = new RequestParams();
			params = RequestBuilder.buildPayParams(activity, params, userId, "alipay", money,
					serverId, productId, callBackInfo);
			GfanPayResponseHandler	handler = new GfanPayResponseHandler(this,rechargeCallback);
			HttpClient.post("https://api.sdkhost.example/sdk/partner/init_pay.php", params, handler);
			
		}
	}


	
	
	
	@Override
	public void setInitBean(InitBean initBean){
		this.initBean = initBean;
	}
	
	@Override
	public void exitSDK() {
		
		
	}

	@Override
	public void sendServerStatics(Activity context, String channelConfig) {
		
		
	}

	@Override
	public void enterUserCenter(Activity activity, LogoutCallBack logoutCallBack) {
		
	}


	@Override
	public void enterBBS(Activity context) {
		
		
	}
	
	@Override
	public void exitGame(Context context) {
		
	}
	

}

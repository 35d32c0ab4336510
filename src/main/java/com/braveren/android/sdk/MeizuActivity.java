/*
 * Hosts a Meizu payment. onCreate reads the "type" extra; type 0, which is also the value when the
 * extra is missing, posts a MeizuPayTask to start the payment. PayResultTask later reports the
 * outcome and finishes this activity.
 */
package com.braveren.android.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.braveren.android.sdk.api.MeizuSdkImpl;
import com.braveren.android.sdk.apinterface.RechargeCallBack;

public class MeizuActivity extends Activity{
	
	/**
	 * Shared with PayResultTask, which logs its error cases under this tag.
	 */
	String logTag = MeizuSdkImpl.logTag;
	private int type = 0;
	/**
	 * Copied from MeizuSdkImpl when the activity is created, so PayResultTask reports to the
	 * callback that was current when the payment began.
	 */
	RechargeCallBack rechargeCallback;
	Activity activity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			type = this.getIntent().getIntExtra("type", 0);
			rechargeCallback = MeizuSdkImpl.rechargeCallback;
			// PayResultTask and MeizuPayTask both read this field, so it must be set before the
			// task is posted.
			activity = this;
			Log.d("gamesdk","type: " +type);
			switch(type){
			case 0:
				Log.d("gamesdk","开始 meizu pay");
				activity.runOnUiThread(new MeizuPayTask(this));
				break;
			default:
				break;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

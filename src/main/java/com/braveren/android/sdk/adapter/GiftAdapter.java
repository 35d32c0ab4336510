/*
 * Backs a gift list where each row is a HashMap read by key (gift_name, card_num, gift_desc,
 * gift_steps). Rows without card_num offer an apply button, and rows with one show the code and a
 * copy button. applyGift signs the parameters and sends them through HttpExecutor.
 * GiftApplyCallback then hides the loading dialog and shows the outcome in the notice dialog. The
 * notice dialog, its view and its layout params are each created once and reused for every message
 * shown by the row listeners.
 */
package com.braveren.android.sdk.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.braveren.android.sdk.model.ApplyGiftRequest;
import com.braveren.android.sdk.model.GiftApplyParams;
import com.braveren.android.sdk.parser.GiftResponseParser;
import com.braveren.android.sdk.util.CommonUtil;
import com.braveren.android.sdk.util.HttpCallback;
import com.braveren.android.sdk.util.HttpExecutor;
import com.braveren.android.sdk.util.ResourceUtil;
import com.braveren.android.sdk.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class GiftAdapter extends BaseAdapter {
	/**
	 * Created on the first showLoading and reused. It cannot be cancelled, so it stays up until
	 * hideLoading runs.
	 */
	protected LoadingDialog loadingDialog;
	private Integer userId;
	private Integer gameId;
	private String roleId;
	private String serverId;
	private String userName;
	/**
	 * Used only as the suffix of the string that is hashed into the request sign. It is not passed
	 * as a request parameter.
	 */
	private String signKey;
	private String appId;
	/**
	 * Raw list whose elements getGift casts to HashMap. Any other element type throws
	 * ClassCastException when bound.
	 */
	ArrayList gifts;
	/**
	 * Index of the row that GiftApplyCallback updates with the returned card number after a
	 * successful apply.
	 */
	int position;
	Activity activity;
	Dialog noticeDialog;
	private View dialogView;
	private FrameLayout.LayoutParams dialogParams;
	private int defaultIcon = android.R.drawable.ic_dialog_info;
	
	/**
	 * One callback instance serves every applyGift call, so responses are matched to rows only
	 * through the position field.
	 */
	private HttpCallback applyCallback = new GiftApplyCallback(this);
	
	public GiftAdapter(Activity activity, Integer userId, Integer gameId, String roleId, String serverId, String userName, String appId, String signKey) {
		this.activity = activity;
		gifts = new ArrayList();
		this.userId = userId;
		this.gameId = gameId;
		this.roleId = roleId;
		this.serverId = serverId;
		this.userName = userName;
		this.signKey = signKey;
		this.appId = appId;
	}
	
	private void showLoading(){
		if(loadingDialog == null){
			loadingDialog = new LoadingDialog(activity);
			loadingDialog.setCancelable(false);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		
		loadingDialog.show();
	}
	
	@SuppressWarnings("deprecation")
	public static void copyActivationCode(Context context, String activationCode, String giftName){
		ClipboardManager cmb = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(activationCode);
		Toast toast = Toast.makeText(context, giftName + "的激活码已复制",
				Toast.LENGTH_SHORT);
		toast.show();
	}
	
	/**
	 * The view text is rebuilt on every call, but the dialog and its content view are attached
	 * only the first time. While the dialog is already showing, it updates in place instead of
	 * being shown again.
	 */
	void showNotice(String title, String msg){
		buildNoticeView(title, msg);
		prepareDialogParams();
		
		if(noticeDialog == null){
			noticeDialog = new Dialog(activity, android.R.style.Theme_Panel);
			noticeDialog.addContentView(dialogView, dialogParams);
		}
		
		if(!noticeDialog.isShowing()){
			noticeDialog.show();
		}
	}
	
	/**
	 * Does nothing if the loading dialog was never created or is already dismissed, so the
	 * callback may call it on every response.
	 */
	final void hideLoading(){
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
	}
	
	private void buildNoticeView(String title, String msg) {
		if(dialogView == null){
			// Inflated once with no parent. Later calls only refill the same views.
			dialogView = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId(activity,"sq_loginclause_dialog"), null);
		}
		
		ImageView iconImageView = (ImageView) dialogView.findViewById(ResourceUtil.getId(activity,"sq_login_clause_dialog_iv_icon"));
		iconImageView.setVisibility(View.VISIBLE);
		
		TextView titleTV = (TextView)dialogView.findViewById(ResourceUtil.getId(activity,"sq_login_clause_dialog_iv_title"));
		// Title and message are parsed as HTML, so markup in server text is rendered rather than
		// shown literally.
		titleTV.setText(Html.fromHtml(title));
		
		TextView contentTV = (TextView)dialogView.findViewById(ResourceUtil.getId(activity,"sq_login_clause_dialog_tv_content"));
		contentTV.setText(Html.fromHtml(msg));
		
		final Button agreeBtn = (Button) dialogView.findViewById(ResourceUtil.getId(activity,"sq_login_clause_dialog_btn_agree"));
		agreeBtn.setText("确 定");
		// A new listener is set on each rebuild, replacing the earlier one.
		agreeBtn.setOnClickListener(new GiftNoticeClickListener(this));
	}

	private void prepareDialogParams() {
		if(dialogParams == null){
			// Computed once through CommonUtil with a 342 by 342 size, centred.
			dialogParams = CommonUtil.createLayoutParams(activity, 342, 342, Gravity.CENTER);
		}
	}
	
	public HashMap getGift(int position){
		if(gifts != null){
			// Throws IndexOutOfBoundsException for a position outside the list.
			return (HashMap)gifts.get(position);
		}else{
			return null;
		}
	}
	
	public void applyGift(String giftId) {
		showLoading();
		// The same seconds value goes into both the signature and the params, so they stay
		// consistent.
		int time = CommonUtil.getTimeSeconds();
		// request signature: md5 of the joined parameters followed by the sign key
		String signStr = this.gameId + this.appId + this.userName
				+ this.serverId + this.userId + this.roleId + time;
		String sign = CommonUtil.md5(signStr + this.signKey);
		GiftApplyParams params = new GiftApplyParams(giftId,this.userId, this.appId, this.gameId, this.serverId, this.userName, this.roleId, time, CommonUtil.getDeviceId(), sign);
		HttpExecutor.execute(activity, new ApplyGiftRequest("http://api.example/sdk/ext/apply_gift.php", activity, params, new GiftResponseParser()), applyCallback);
	}

	/**
	 * Appends only when refresh is true and newData is non-null. The list is redrawn in every
	 * case.
	 */
	public void addGifts(ArrayList newData, boolean refresh) {
		if (newData != null && refresh) {
			this.gifts.addAll(newData);
		}
		
		notifyDataSetChanged();
	}
	
	public int getCount() {
		return gifts != null ? this.gifts.size() : 0;
	}
	
	public Object getItem(int position) {
		return getGift(position);
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final HashMap gift = getGift(position);
		GiftViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(activity).inflate(ResourceUtil.getLayoutId(activity,"sq_person_gift_detail"), null);
			holder = new GiftViewHolder(this);
			holder.name = (TextView)convertView.findViewById(ResourceUtil.getId(activity,"sq_person_gift_detail_name"));
			holder.num = (TextView)convertView.findViewById(ResourceUtil.getId(activity,"sq_person_gift_detail_num"));
			holder.content = (TextView)convertView.findViewById(ResourceUtil.getId(activity,"sq_person_gift_detail_content"));
			holder.introduce = (TextView)convertView.findViewById(ResourceUtil.getId(activity,"sq_person_gift_detail_introduce"));
			holder.button = (Button)convertView.findViewById(ResourceUtil.getId(activity,"sq_person_gift_detail_btn_get"));
			holder.background = (LinearLayout)convertView.findViewById(ResourceUtil.getId(activity,"sq_person_gift_xlist_item_bg"));
			
			convertView.setTag(holder);
		}else{
			holder = (GiftViewHolder) convertView.getTag();
		}
		
		holder.button.setTextColor(Color.parseColor("#ffffff"));
		holder.num.setTextColor(Color.parseColor("#9a9a9a"));
		holder.num.setPadding(CommonUtil.dp2px(activity,5.0F), 0, 0, 0);
		holder.num.setBackgroundResource(ResourceUtil.getDrawableId(activity,"sq_login_et_bg"));
		holder.name.setText("新手礼包");
		holder.name.setTextColor(Color.parseColor("#bcbcbc"));
		holder.content.setTextColor(Color.parseColor("#bcbcbc"));
		
		holder.content.setText("查看详情");
		holder.content.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		holder.content.getPaint().setAntiAlias(true);
		holder.introduce.setText("领取详情");
		holder.introduce.setTextColor(Color.parseColor("#bcbcbc"));
		holder.introduce.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		holder.introduce.getPaint().setAntiAlias(true);
		
		holder.name.setText((String)gift.get("gift_name"));
		String cardNum = (String)gift.get("card_num");
		// The presence of card_num picks the row mode. After a successful apply, GiftApplyCallback
		// writes this key and redraws the list, which turns the row into copy mode.
		if(cardNum != null){ 
			holder.num.setText(cardNum);
			holder.button.setText("点击复制");
		}else{
			holder.num.setText("");
			holder.button.setText("领   取");
		}
		
		// New listeners are created on each bind and capture this row's position and map, so a
		// recycled view acts on the row it now shows.
		holder.button.setOnClickListener(new GiftApplyClickListener(this,holder,position,gift));
		holder.content.setOnClickListener(new GiftDescClickListener(this,gift));
		holder.introduce.setOnClickListener(new GiftStepsClickListener(this,gift));
		return convertView;
	}
}

/*
 * Lists GiftItem entries as game rows showing an icon, name, size, summary and category. Each row
 * also has a button labelled open or download, chosen by whether the item id is in installedIds.
 * getView also writes that state into the item through setInstalled, so an item's flag reflects
 * its most recent bind. Icons load through Universal Image Loader with the supplied options. Each
 * button passes its item to a MoreGamesDownloadClickListener.
 */
package com.braveren.android.sdk.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braveren.android.sdk.model.GiftItem;
import com.braveren.android.sdk.util.ResourceUtil;

import java.util.ArrayList;

public class MoreGamesAdapter extends BaseAdapter {

	private ArrayList items;
	private Context context;
	private DisplayImageOptions imageOptions;
	/**
	 * This default is replaced by the constructor argument.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * contains compares with equals, so the ids stored here must be the same type that getId
	 * returns.
	 */
	private ArrayList installedIds;
	MoreGamesListener listener;
	
	public MoreGamesAdapter(ArrayList items, Context context,
			DisplayImageOptions options, ImageLoader imageLoader, ArrayList installedIds) {
		this.items = items;
		this.context = context;
		this.imageLoader = imageLoader;
		this.imageOptions = options;
		this.installedIds = installedIds;
	}
	
	
	public void setListener(MoreGamesListener listener) {
		this.listener = listener;
	}


	/**
	 * A null argument keeps the current list. Otherwise the caller's list object becomes the
	 * backing list.
	 */
	public void setItems(ArrayList items) {
		if(items != null){
			this.items = items;
			notifyDataSetChanged();
		}
	}

	public void addItems(ArrayList itemAry) {
		if(itemAry != null){
			// Adds into the current backing list, which is the caller's own ArrayList, so the
			// caller sees these items too.
			this.items.addAll(itemAry);
			notifyDataSetChanged();
		}
	}
	
	public int getCount() {
		return items == null ? 0 : items.size();
	}
	
	public Object getItem(int position) {
		return items.get(position);
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {

		MoreGamesViewHolder holder;
		if (convertView == null) {
			holder = new MoreGamesViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context,"sq_person_moregames_item"), null);
			holder.icon = (ImageView)convertView.findViewById(ResourceUtil.getId(context,"sq_person_moregames_icon_iv"));
			// Children are made unfocusable so that a focusable button does not take the row's
			// focus and block ListView item clicks.
			holder.icon.setFocusable(false);
			holder.name = (TextView)convertView.findViewById(ResourceUtil.getId(context,"sq_person_moregames_name_tv"));
			holder.name.setFocusable(false);
			holder.size = (TextView)convertView.findViewById(ResourceUtil.getId(context,"sq_person_moregames_size_tv"));
			holder.size.setFocusable(false);
			holder.button = (Button)convertView.findViewById(ResourceUtil.getId(context,"sq_person_moregames_btn_load"));
			holder.button.setFocusable(false);
			holder.summary = (TextView)convertView.findViewById(ResourceUtil.getId(context,"sq_person_moregames_summary_tv"));
			holder.category = (TextView)convertView.findViewById(ResourceUtil.getId(context,"sq_person_moregames_category_tv"));
			convertView.setTag(holder);
		} else {
			holder = (MoreGamesViewHolder) convertView.getTag();
		}
		
		GiftItem item = (GiftItem)items.get(position);
		holder.name.setText(Html.fromHtml(item.getName()));
		holder.size.setText(Html.fromHtml(item.getSize()));
		holder.summary.setText(Html.fromHtml(item.getSummary()));
		holder.category.setText(Html.fromHtml(item.getCategory()));
		// The installed state is recomputed on every bind, so updating installedIds and redrawing
		// changes both the label and the item flag.
		if (this.installedIds.contains(item.getId())) {
			holder.button.setText("打开");
			item.setInstalled("1");
		}else{
			holder.button.setText("下载");
			item.setInstalled("0");
		}
		
		// The null argument means no loading listener is attached to the image load.
		imageLoader.displayImage(item.getIcon(), holder.icon, imageOptions, null);
		
		// A new listener is created per bind so a recycled row acts on the item it currently
		// shows.
		holder.button.setOnClickListener(new MoreGamesDownloadClickListener(this,item));
		return convertView;
	}
}

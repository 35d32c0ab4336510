/*
 * Carries the display texts of one list entry. The constructor sets every field except installed,
 * and nothing else changes them.
 */
package com.braveren.android.sdk.model;

/**
 * One game of the more-games list; the list marks it installed ("1") or not ("0").
 */
public class GiftItem {

	private String id;
	private String name;
	private String icon;
	private String size;
	private String summary;
	private String category;
	/**
	 * The constructor does not set this field, so it stays null until setInstalled runs. Readers
	 * must allow for null as well as "1" and "0".
	 */
	private String installed;
	
	public GiftItem(String id, String name, String icon, String size, String summary, String category){
		this.id = id;
		this.name = name;
		this.icon = icon;
		this.size = size;
		this.summary = summary;
		this.category = category;
	}
	
	public String getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}
	
	public String getIcon() {
		return icon;
	}
	
	public String getSize() {
		return size;
	}
	
	public String getSummary() {
		return summary;
	}
	
	public String getCategory() {
		return category;
	}
	
	public String getInstalled() {
		return installed;
	}
	
	public void setInstalled(String installed) {
		this.installed = installed;
	}
}

/*
 * Holds a link to a screen: its type, screen id, title and a menu item's database id. It travels
 * between Android components as a Parcel. writeToParcel writes the four values in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.zallanor.child.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallanor.child.model.richtextitem.ContentItem;

// A navigable item: a link to a screen
public class ActivityItem implements ContentItem, Parcelable {

	private String type;
	private String screenId;
	private String title;
	private long menuItemDatabaseId;

	public ActivityItem() {

	}

	public ActivityItem(String type, String screenId, String title,
			long menuItemDatabaseId) {
		this.type = type;
		this.screenId = screenId;
		this.title = title;
		this.menuItemDatabaseId = menuItemDatabaseId;
	}

	public ActivityItem(Parcel source) {
		// Reads three strings and then the long, in the order writeToParcel writes them. Changing
		// the order on only one side would put values into the wrong fields.
		this(source.readString(), source.readString(), source.readString(), source.readLong());
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getScreenId() {
		return screenId;
	}

	public void setScreenId(String screenId) {
		this.screenId = screenId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getMenuItemDatabaseId() {
		return menuItemDatabaseId;
	}

	public void setMenuItemDatabaseId(long menuItemDatabaseId) {
		this.menuItemDatabaseId = menuItemDatabaseId;
	}

	@Override
	public int describeContents() {
		// Zero, because none of the fields is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(type);
		dest.writeString(screenId);
		dest.writeString(title);
		dest.writeLong(menuItemDatabaseId);
	}

	/**
	 * Android rebuilds an ActivityItem from a Parcel through this public static field named
	 * CREATOR. newArray only allocates an array of nulls.
	 */
	public static final Parcelable.Creator<ActivityItem> CREATOR = new Parcelable.Creator<ActivityItem>() {
		@Override
		public ActivityItem createFromParcel(Parcel in) {
			return new ActivityItem(in);
		}

		@Override
		public ActivityItem[] newArray(int size) {
			return new ActivityItem[size];
		}
	};
}

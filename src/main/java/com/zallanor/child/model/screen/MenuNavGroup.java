/*
 * Extends ActivityItem into a menu entry that may group further ActivityItems, flagged by isGroup.
 * Parcelling first delegates to ActivityItem for its own fields and then appends the flag and the
 * child list, so reading and writing must keep that order.
 */
package com.zallanor.child.model.screen;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallanor.child.model.ActivityItem;

import java.util.List;

public class MenuNavGroup extends ActivityItem {

	// Specific attributes required for Nav groups
	private boolean isGroup;
	private List<ActivityItem> menuItems;
	
	// Constructors, Getters and Setters
	
	public MenuNavGroup() {
		
	}

	/**
	 * Leaves isGroup false and menuItems null.
	 */
	public MenuNavGroup(String type, String screenId, String title,
			long menuItemDatabaseId) {
		super(type, screenId, title, menuItemDatabaseId);
		
	}

	public MenuNavGroup(boolean isGroup, List<ActivityItem> menuItems) {
		super();
		this.isGroup = isGroup;
		this.menuItems = menuItems;
	}

	public MenuNavGroup(Parcel source) {
		super(source);
		// The flag travels as an int: 1 reads as true and any other value as false.
		isGroup = source.readInt() == 1;
		// Children are restored with MenuNavGroup's class loader, so parcelled MenuNavGroup
		// children can be found and rebuilt.
		menuItems = source.readArrayList(MenuNavGroup.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(isGroup ? 1 : 0);
		// writeList encodes each child by its value type, which the readArrayList call in the
		// Parcel constructor reverses.
		dest.writeList(menuItems);
	}

	public static final Parcelable.Creator<MenuNavGroup> CREATOR = new Parcelable.Creator<MenuNavGroup>() {
		@Override
		public MenuNavGroup createFromParcel(Parcel in) {
			return new MenuNavGroup(in);
		}

		@Override
		public MenuNavGroup[] newArray(int size) {
			return new MenuNavGroup[size];
		}
	};

	public boolean isGroup() {
		return isGroup;
	}

	public void setGroup(boolean isGroup) {
		this.isGroup = isGroup;
	}

	public List<ActivityItem> getMenuItems() {
		return menuItems;
	}

	public void setMenuItems(List<ActivityItem> menuItems) {
		this.menuItems = menuItems;
	}

	@Override
	public String toString() {
		return "MenuNavGroup [isGroup=" + isGroup + ", menuItems=" + menuItems
				+ ", isGroup()=" + isGroup() + ", getMenuItems()="
				+ getMenuItems() + ", getMenuItemDatabaseId()="
				+ getMenuItemDatabaseId() + ", getScreenId()=" + getScreenId()
				+ ", getTitle()=" + getTitle() + ", getType()=" + getType()
				+ ", toString()=" + super.toString() + ", getClass()=" + getClass()
				+ ", hashCode()=" + hashCode() + "]";
	}
	
}

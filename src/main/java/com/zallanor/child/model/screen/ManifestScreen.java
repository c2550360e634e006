/*
 * Carries a manifest's home-screen and navigation ids and types on top of Screen's basic fields,
 * and implements Parcelable so the object can be written to and rebuilt from an Android Parcel.
 * writeToParcel writes four manifest strings, six Screen strings and the menu list in one fixed
 * order, and the Parcel constructor reads them back in that same order, so the two must change
 * together. Other Screen fields, such as startText, screenContentItems or the screen type, are not
 * written and come back unset.
 */
package com.zallanor.child.model.screen;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ManifestScreen extends Screen implements Parcelable {

	// manifest info
	private String homeScreenID;
	private String homeScreenType;
	private String navigationID;
	private String navigationType;

	public ManifestScreen() {
		
	}
	
	public ManifestScreen(String screenId, String screenTitle, String screenContent, String screenStartText,
			String screenEndText, List<MenuNavGroup> screenMenuItems, String screenLinkTitle) {
		super(screenId, screenTitle, screenContent, screenStartText, screenEndText, screenMenuItems, screenLinkTitle);
	}

	/**
	 * Sets only the manifest values; every Screen field stays null.
	 */
	public ManifestScreen(String homeScreenID, String homeScreenType, String navigationID, String navigationType) {
		super();
		this.homeScreenID = homeScreenID;
		this.homeScreenType = homeScreenType;
		this.navigationID = navigationID;
		this.navigationType = navigationType;
	}
	
	
	
	public String getHomeScreenID() {
		return homeScreenID;
	}

	public void setHomeScreenID(String homeScreenID) {
		this.homeScreenID = homeScreenID;
	}

	public String getHomeScreenType() {
		return homeScreenType;
	}

	public void setHomeScreenType(String homeScreenType) {
		this.homeScreenType = homeScreenType;
	}

	public String getNavigationID() {
		return navigationID;
	}

	public void setNavigationID(String navigationID) {
		this.navigationID = navigationID;
	}

	public String getNavigationType() {
		return navigationType;
	}

	public void setNavigationType(String navigationType) {
		this.navigationType = navigationType;
	}
	
	/**
	 * Reads values in exactly the order writeToParcel wrote them; any mismatch shifts every later
	 * field.
	 */
	public ManifestScreen(Parcel source){
		homeScreenID = source.readString();
		homeScreenType = source.readString();
		navigationID = source.readString();
		navigationType = source.readString();
		setScreenId(source.readString());
		setScreenTitle(source.readString());
		setScreenContent(source.readString());
		setScreenStartText(source.readString());
		setScreenEndText(source.readString());
		// The MenuNavGroup class loader lets the list's parcelled MenuNavGroup elements be
		// recreated.
		setScreenMenuItems(source.readArrayList(MenuNavGroup.class.getClassLoader()));
		setScreenLinkTitle(source.readString());
	}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors or other special objects.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(homeScreenID);
		dest.writeString(homeScreenType);
		dest.writeString(navigationID);
		dest.writeString(navigationType);
		dest.writeString(getScreenId());
		dest.writeString(getScreenTitle());
		dest.writeString(getScreenContent());
		dest.writeString(getScreenStartText());
		dest.writeString(getScreenEndText());
		dest.writeList(getScreenMenuItems());
		dest.writeString(getScreenLinkTitle());
	}
	
    /**
     * Android uses this static creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ManifestScreen> CREATOR = new Parcelable.Creator<ManifestScreen>() {
        @Override
        public ManifestScreen createFromParcel(Parcel in) {
            return new ManifestScreen(in); 
        }

        @Override
        public ManifestScreen[] newArray(int size) {
            return new ManifestScreen[size];
        }
    };
  
}

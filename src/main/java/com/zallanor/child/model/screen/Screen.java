/*
 * Base model for every screen: an id, title, content, display type, menu groups, child activities
 * and supplementary links, all stored through plain setters and getters. Two independent pairs of
 * opening and closing text exist, screenStartText/screenEndText and startText/endText, and they
 * never share values. activityItemForScreen turns the id, type and title into an ActivityItem, and
 * ManifestScreen parcels part of this state.
 */
package com.zallanor.child.model.screen;

import com.zallanor.child.model.ActivityItem;
import com.zallanor.child.model.richtextitem.ContentItem;

import java.util.List;

// Superclass for Generic screen. Holds some basic model for all screens
public class Screen {
	
	public String getScreenId() {
		return screenId;
	}

	public void setScreenId(String screenId) {
		this.screenId = screenId;
	}
	
	/**
	 * Returns a fresh ActivityItem on each call, so changes to it do not reach this screen; fields
	 * never set come through as null.
	 */
	public ActivityItem activityItemForScreen() {
	
		ActivityItem item = new ActivityItem();
		
		item.setScreenId(screenId);
		item.setType(screenType);
		item.setTitle(screenTitle);
		
		return item;
	}
	
	public String getScreenTitle() {
		return screenTitle;
	}

	public void setScreenTitle(String screenTitle) {
		this.screenTitle = screenTitle;
	}

	public String getScreenContent() {
		return screenContent;
	}

	public void setScreenContent(String screenContent) {
		this.screenContent = screenContent;
	}

	public String getScreenStartText() {
		return screenStartText;
	}

	public void setScreenStartText(String screenStartText) {
		this.screenStartText = screenStartText;
	}

	public String getScreenEndText() {
		return screenEndText;
	}

	public void setScreenEndText(String screenEndText) {
		this.screenEndText = screenEndText;
	}

	public List<MenuNavGroup> getScreenMenuItems() {
		return screenMenuItems;
	}

	public void setScreenMenuItems(List<MenuNavGroup> screenMenuItems) {
		this.screenMenuItems = screenMenuItems;
	}

	public String getScreenLinkTitle() {
		return screenLinkTitle;
	}

	public void setScreenLinkTitle(String screenLinkTitle) {
		this.screenLinkTitle = screenLinkTitle;
	}

	@Override
	public String toString() {
		return "Screen [screenId=" + screenId + ", screenTitle=" + screenTitle
				+ ", screenContent=" + screenContent + ", screenStartText="
				+ screenStartText + ", screenEndText=" + screenEndText
				+ ", screenMenuItems=" + screenMenuItems + ", screenLinkTitle="
				+ screenLinkTitle + "]";
	}


	private String screenId;
	private String screenTitle;
	private String screenContent;

	/**
	 * These private fields back the getScreen*Text getters and the seven-argument constructor, and
	 * are the ones ManifestScreen parcels.
	 */
	private String screenStartText;
	private String screenEndText;
	private List<MenuNavGroup> screenMenuItems;
	private String screenLinkTitle;
	

	/**
	 * Protected so subclasses such as HomeScreen assign them directly; read through getStartText,
	 * getEndText and getScreenContentItems.
	 */
	protected  String endText;
	protected String startText;
	protected List<ContentItem> screenContentItems;
	
	
	// activity list 
	protected String additionalActivitiesTitle;
	/**
	 * Exposed only as setAdditionalActivities and getAdditionalActivities, under a different name
	 * from the field.
	 */
	protected List<ActivityItem> screenChildActivities;
	
	// screen display type
	private String screenType;
	
	/**
	 * Title and list for supplementary links, paired by getAdditionalLinksTitle and getLinks.
	 */
	private String additionalLinksTitle;
	private List<ContentItem> screenLinkItems;
	
	
	// Constructors, Getters and Setters
	
	public Screen() {
		
	}

	/**
	 * Fills only the seven screen* fields; startText, endText, content items, type, activities and
	 * links stay null.
	 */
	public Screen(String screenId, String screenTitle, String screenContent,
			String screenStartText, String screenEndText,
			List<MenuNavGroup> screenMenuItems, String screenLinkTitle) {
		super();
		this.screenId = screenId;
		this.screenTitle = screenTitle;
		this.screenContent = screenContent;
		this.screenStartText = screenStartText;
		this.screenEndText = screenEndText;
		this.screenMenuItems = screenMenuItems;
		this.screenLinkTitle = screenLinkTitle;
	}
	
	public String getStartText() {
		return startText;
	}

	public void setStartText(String startText) {
		this.startText = startText;
	}

	public String getEndText() {
		return endText;
	}

	public void setEndText(String endText) {
		this.endText = endText;
	}

	public List<ContentItem> getScreenContentItems() {
		return screenContentItems;
	}

	public void setScreenContentItems(List<ContentItem> screenContentItems) {
		this.screenContentItems = screenContentItems;
	}
	
	public void setAdditionalActivitiesTitle(String activitiesHeader) {
		this.additionalActivitiesTitle = activitiesHeader;
	}
	
	public String getAdditionalActivitiesTitle() {
		return additionalActivitiesTitle;
	}

	public void setAdditionalActivities(List<ActivityItem> additionalActivities) {
		this.screenChildActivities = additionalActivities;
	}
	
	public List<ActivityItem> getAdditionalActivities() {
		return this.screenChildActivities;
	}

	/**
	 * Sets screenType, which has no getter and is read only by activityItemForScreen.
	 */
	public void setType(String screen_display_type) {
		this.screenType = screen_display_type;
		
	}
	
	
	// supplementary links 

	public List<ContentItem> getLinks() {
		return screenLinkItems;
	}
	
	/**
	 * Stores the same list reference that getLinks later returns.
	 */
	public void setAdditionalLinks(List<ContentItem> additionalLinks) {
		this.screenLinkItems = additionalLinks;
	}
	
	public String getAdditionalLinksTitle() {
		return this.additionalLinksTitle;
	}
	
	public void setAdditionalLinksTitle(String title) {
		this.additionalLinksTitle = title;
	}
	
}

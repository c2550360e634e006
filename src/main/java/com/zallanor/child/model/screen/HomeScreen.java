/*
 * Extends Screen with course summary, start and learning-outcome ActivityItems plus a navigation
 * list, all plain stored references. The full constructor also fills Screen's protected startText,
 * endText and screenContentItems directly, not the separate screenStartText and screenEndText
 * values. toString reports these fields together with every inherited getter.
 */
package com.zallanor.child.model.screen;

import com.zallanor.child.model.ActivityItem;
import com.zallanor.child.model.richtextitem.ContentItem;

import java.util.List;

public class HomeScreen extends Screen {
    private ActivityItem courseSummaryItem;
	private ActivityItem courseStartItem;
	private ActivityItem courseLearningOutcomeItem;
	/**
	 * Stored as passed; the list is neither copied nor checked for null.
	 */
	private List<ActivityItem> navigationItems;
	
	/**
	 * Leaves every field null until setters run.
	 */
	public HomeScreen() {
		
	}
	
	/**
	 * startText and endText land in the protected Screen fields read by getStartText and
	 * getEndText, so getScreenStartText and getScreenEndText stay null after this constructor.
	 */
	public HomeScreen(String startText, String endText,
			ActivityItem courseSummaryItem, ActivityItem courseStartItem,
			ActivityItem courseLearningOutcomeItem,
			List<ActivityItem> navigationItems,
			List<ContentItem> screenContentItems) {
		super();
		this.startText = startText;
		this.endText = endText;
		this.courseSummaryItem = courseSummaryItem;
		this.courseStartItem = courseStartItem;
		this.courseLearningOutcomeItem = courseLearningOutcomeItem;
		this.navigationItems = navigationItems;
		this.screenContentItems = screenContentItems;
	}

	public ActivityItem getCourseSummaryItem() {
		return courseSummaryItem;
	}

	public void setCourseSummaryItem(ActivityItem courseSummaryItem) {
		this.courseSummaryItem = courseSummaryItem;
	}

	public ActivityItem getCourseStartItem() {
		return courseStartItem;
	}

	public void setCourseStartItem(ActivityItem courseStartItem) {
		this.courseStartItem = courseStartItem;
	}

	public ActivityItem getCourseLearningOutcomeItem() {
		return courseLearningOutcomeItem;
	}

	public void setCourseLearningOutcomeItem(ActivityItem courseLearningOutcomeItem) {
		this.courseLearningOutcomeItem = courseLearningOutcomeItem;
	}

	public List<ActivityItem> getNavigationItems() {
		return navigationItems;
	}

	public void setNavigationItems(List<ActivityItem> navigationItems) {
		this.navigationItems = navigationItems;
	}

	/**
	 * Each value appears twice, once read directly and once through its getter, and the nested
	 * super.toString() adds Screen's own summary; hashCode here is the inherited Object identity
	 * hash.
	 */
	@Override
	public String toString() {
		return "HomeScreen [startText=" + getStartText() + ", endText=" + getEndText()
				+ ", courseSummaryItem=" + courseSummaryItem
				+ ", courseStartItem=" + courseStartItem
				+ ", courseLearningOutcomeItem=" + courseLearningOutcomeItem
				+ ", navigationItems=" + navigationItems
				+ ", screenContentItems=" + getScreenContentItems() + ", getStartText()=" + getStartText()
				+ ", getEndText()=" + getEndText() + ", getCourseSummaryItem()="
				+ getCourseSummaryItem() + ", getCourseStartItem()="
				+ getCourseStartItem() + ", getCourseLearningOutcomeItem()="
				+ getCourseLearningOutcomeItem() + ", getNavigationItems()="
				+ getNavigationItems() + ", getScreenContentItems()="
				+ getScreenContentItems() + ", getScreenId()=" + getScreenId()
				+ ", getScreenTitle()=" + getScreenTitle()
				+ ", getScreenContent()=" + getScreenContent()
				+ ", getScreenStartText()=" + getScreenStartText()
				+ ", getScreenEndText()=" + getScreenEndText()
				+ ", getScreenMenuItems()=" + getScreenMenuItems()
				+ ", getClass()=" + getClass() + ", hashCode()=" + hashCode()
				+ ", toString()=" + super.toString() + "]";
	}
	
}

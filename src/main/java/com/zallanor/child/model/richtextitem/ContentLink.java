/*
 * Holds a link's href, type, display text and image reference as plain strings, plus the inherited
 * style attribute list; values are stored and returned without checks.
 */
package com.zallanor.child.model.richtextitem;

public class ContentLink extends AttributedContentItem {
	
	private String linkHref;
	private String linkType;
	private String linkText;
	private String linkImage;
	
	public  ContentLink() {
		
	}
	
	/**
	 * Each argument is stored as given, so a null stays null and prints as "null" in toString.
	 */
	public  ContentLink(String linkHref, String linkType, String linkText, String linkImage) {
		this.linkHref = linkHref;
		this.linkType = linkType;
		this.linkText = linkText;
		this.linkImage = linkImage;
	}

	public String getLinkHref() {
		return linkHref;
	}

	public void setLinkHref(String linkHref) {
		this.linkHref = linkHref;
	}

	public String getLinkType() {
		return linkType;
	}

	public void setLinkType(String linkType) {
		this.linkType = linkType;
	}

	public String getLinkText() {
		return linkText;
	}

	public void setLinkText(String linkText) {
		this.linkText = linkText;
	}

	public String getLinkImage() {
		return linkImage;
	}

	public void setLinkImage(String linkImage) {
		this.linkImage = linkImage;
	}

	@Override
	public String toString() {
		// The inherited attribute list is not part of this text.
		return "ContentLink [linkHref=" + linkHref + ", linkType=" + linkType
				+ ", linkText=" + linkText + ", linkImage=" + linkImage + "]";
	}
	
}

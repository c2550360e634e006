/*
 * Turns a raw string plus its inherited attributes into a styled SpannableStringBuilder, built
 * once on first request and then cached.
 */
package com.zallanor.child.model.richtextitem;

import android.text.SpannableStringBuilder;

public class ContentText extends AttributedContentItem {
	
	// cached result of getTextItem
	private SpannableStringBuilder mFormattedText;
	
	protected String rawTextString;
	
	public ContentText() {
		
	}
	
	public ContentText(String textItem) {
		this.rawTextString = textItem;
	}
	
	/**
	 * Later calls return the cached builder, so text or attribute changes made after the first
	 * call are not applied.
	 */
	public SpannableStringBuilder getTextItem() {
		if (mFormattedText == null) {
			mFormattedText = new SpannableStringBuilder(rawTextString);
			
			// With no attribute list the text comes back unstyled.
			if (mAttributes != null) {
				for (int i = 0; i < mAttributes.size(); i++) {
					ContentAttribute attribute = mAttributes.get(i);
					
					// list item attributes are ignored here
					if (!attribute.mFormat.equals(ContentAttribute.StyleFormat.LISTITEM)){
						mFormattedText = attribute.span(mFormattedText);
					}
				}
			}
		}
		
		return mFormattedText;
	}
	
	public void setRawTextItem(String textItem) {
		this.rawTextString = textItem;
	}
	
	/**
	 * Replaces the cache, so getTextItem returns this builder as-is without applying attributes.
	 */
	public void setFormattedText(SpannableStringBuilder text) {
		mFormattedText = text;
	}
	
	@Override
	public String toString() {
		return "ContentText [textItem=" + rawTextString + "]";
	}

}

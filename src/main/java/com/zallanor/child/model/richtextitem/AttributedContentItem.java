/*
 * Holds a list of style attributes for rich-text items, filled either by a setter or by parsing a
 * JSON array of format/start/length objects.
 */
package com.zallanor.child.model.richtextitem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Superclass of content items that carry style attributes
 */
public class AttributedContentItem implements ContentItem {
	
	protected List<ContentAttribute> mAttributes;
	
	public AttributedContentItem() {
		
	}
	
	public AttributedContentItem(List<ContentText> contentText, List<ContentImage> contentImage,
			List<ContentLink> contentLink) {


	}
	
	
	public List<ContentAttribute> getAttributes() {
		return mAttributes;
	}

	public void setAttributes(List<ContentAttribute> mAttributes) {
		this.mAttributes = mAttributes;
	}
	
	// Builds the attribute list from JSON objects holding "format", "start" and "length"
	public void initialiseAttributes(JSONArray attributes) {

		// Each call replaces any earlier list, so attributes from a previous parse are dropped
		// rather than merged.
		mAttributes = new ArrayList<ContentAttribute>();
		
		for (int i = 0; i < attributes.length(); i++) {
			
			JSONObject attribute = attributes.optJSONObject(i);

			// The format string is upper-cased before the enum lookup, so "bold" maps to BOLD; a
			// missing format falls back to the empty default, which, like any unknown name, makes
			// valueOf throw IllegalArgumentException.
			mAttributes.add(new ContentAttribute(ContentAttribute.StyleFormat.valueOf(attribute.optString("format", "").toUpperCase()), 
					attribute.optInt("start", 0), attribute.optInt("length", 0))); 

		}
   
	}
	
}

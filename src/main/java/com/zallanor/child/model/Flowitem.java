/*
 * Holds one flowchart step: a title, which is empty when "title_text" is absent, and rich text
 * that RichTextParser builds from the required "flowchart_text" array. If that array is missing,
 * the error is only printed and getText returns null.
 */
package com.zallanor.child.model;

import com.zallanor.child.model.richtextitem.ContentItem;
import com.zallanor.child.parser.builder.RichTextParser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Flowitem {
	public String mTitleText;
	public List<ContentItem> mText;
	
	public Flowitem(final JSONObject jsonObject){
		try {
			mTitleText = jsonObject.optString("title_text");
			JSONArray richText = jsonObject.getJSONArray("flowchart_text");
			mText = RichTextParser.parse(richText);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public String getTitle(){
		return mTitleText;
	}
	
	public List<ContentItem> getText(){
		return mText;
	}
}

package com.zallanor.child.parser.builder;

import com.zallanor.child.model.ActivityItem;
import com.zallanor.child.model.richtextitem.ContentHeading;
import com.zallanor.child.model.richtextitem.ContentImage;
import com.zallanor.child.model.richtextitem.ContentItem;
import com.zallanor.child.model.richtextitem.ContentLink;
import com.zallanor.child.model.richtextitem.ContentListitem;
import com.zallanor.child.model.richtextitem.ContentText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a JSON array of typed blocks into ContentItem objects, keeping array order.
 */
public class RichTextParser {
	
	//This thing builds the rich text style content items
	public static List<ContentItem> parse(JSONArray jsonArrayContents) throws JSONException {
		//Expect jsonArrayContents to contain an array of JSON Objects
		//of ContentObjects.
		
		//First lets check if we have some values
		if(jsonArrayContents == null) {
			// A null array gives null, not an empty list. An empty array gives an empty list, so
			// callers must handle both.
			return null;
		}
		
		//Otherwise lets parse it out
		List<ContentItem> mContentObjectList = new ArrayList<ContentItem>();
		
		// Each element needs "type" and "content". Text, listitem, link and heading blocks also
		// need an "attributes" array. A missing key throws JSONException, which aborts the whole
		// parse, so no partial list is returned.
		for(int i = 0; i < jsonArrayContents.length(); i++) {
			//Get the content
			JSONObject jsonObject = jsonArrayContents.getJSONObject(i);
			
			//Get the type
			String contentType = jsonObject.getString("type");
			
			//Get the Content
			JSONObject jsonContentItem = jsonObject.getJSONObject("content");
			
			//Start checking
			if(contentType.equalsIgnoreCase("text")) {
				//Content Text
				//Everything comes from content
				ContentText mContentText = new ContentText();
				
				//Set the text item
				mContentText.setRawTextItem(jsonContentItem.getString("text"));
				//Initialise Attributes
				mContentText.initialiseAttributes(jsonContentItem.getJSONArray("attributes"));
				//Add it to the list
				mContentObjectList.add(mContentText);
				
			} else if(contentType.equalsIgnoreCase("image")) {
				//Image
				ContentImage mContentImage = new ContentImage();
				// The "image_name" value is stored as the image URL as it stands.
				mContentImage.setImageURL(jsonContentItem.getString("image_name"));
				//Add the item
				mContentObjectList.add(mContentImage);
				
			} else if(contentType.equalsIgnoreCase("listitem")) {
				//List Item
				ContentListitem mContentListitem = new ContentListitem();
				mContentListitem.setRawTextItem(jsonContentItem.getString("text"));
				//Initialise Attributes
				mContentListitem.initialiseAttributes(jsonContentItem.getJSONArray("attributes"));
				//Add it to the List
				mContentObjectList.add(mContentListitem);
				
			} else if(contentType.equalsIgnoreCase("link")) {
				//A link of some sort
				//Right now its a link to another html file.
				ContentLink mContentURLHtml = new ContentLink();
				mContentURLHtml.setLinkText(jsonContentItem.getString("link_text"));
				//Initialise Attributes
				mContentURLHtml.initialiseAttributes(jsonContentItem.getJSONArray("attributes"));
				
				//Get the file name to link to
				mContentURLHtml.setLinkHref(jsonContentItem.getString("href"));
				// Every link is tagged "html", whatever the href holds.
				mContentURLHtml.setLinkType("html");
				mContentObjectList.add(mContentURLHtml);
				
			} else if(contentType.equalsIgnoreCase("activity")) {
				//Get the activity type
				ActivityItem activityItem = ActivityItemParser.parse(jsonContentItem);
				//Add it to the list of items
				mContentObjectList.add(activityItem);
				
			} else if(contentType.equalsIgnoreCase("heading")) {
				//A heading
				ContentHeading mContentHeading = new ContentHeading();
				//Set the text item
				mContentHeading.setRawTextItem(jsonContentItem.getString("text"));
				mContentHeading.initialiseAttributes(jsonContentItem.getJSONArray("attributes"));
				mContentObjectList.add(mContentHeading);
	
			}
			
			
		}
		
		
		//Return them
		return mContentObjectList;
	}

}

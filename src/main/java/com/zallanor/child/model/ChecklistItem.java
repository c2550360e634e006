/*
 * Holds one checklist line, with its text and whether it is ticked. It turns itself into JSON with
 * the keys "checked" and "item_text", which ChecklistTask reads back when it loads saved items.
 */
package com.zallanor.child.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ChecklistItem 
{
	String mItemText;
	boolean mIsChecked;
	
	public ChecklistItem()
	{
		this("", false);
	}
	
	public ChecklistItem(String itemText, boolean isChecked)
	{
		mItemText = itemText;
		mIsChecked = isChecked;
	}
	
	public String getItemText()
	{
		return mItemText;
	}
	
	public boolean isChecked()
	{
		return mIsChecked;
	}
	
	public JSONObject toJSONObject()
	{
		JSONObject _tmp = new JSONObject();
		try {
			_tmp.put("checked", isChecked());
			_tmp.put("item_text", getItemText());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return _tmp;
	}
}

/*
 * Builds the ordered list of Flowitem steps from the "items" array of a flowchart JSON object. If
 * that array is missing, or an entry is not an object, it throws ProgrammerError instead of
 * keeping the steps read so far.
 */
package com.zallanor.child.model;

import com.zallanor.child.ProgrammerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlowchartTask {
	private final List<Flowitem> mFlowItems;
	
	public FlowchartTask(JSONObject chartObject){
		mFlowItems = new ArrayList<Flowitem>();
		try {
			JSONArray flowItems = chartObject.getJSONArray("items");
			for(int i = 0; i < flowItems.length(); i++){
				mFlowItems.add(new Flowitem(flowItems.getJSONObject(i)));
			}
		} catch (JSONException e) {
			throw new ProgrammerError("A Flow chart with no items? What are you at?", e);
		}
	}
	
	public List<Flowitem> getItems(){
		return mFlowItems;
	}
}

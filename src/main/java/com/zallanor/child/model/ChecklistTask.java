/*
 * Keeps a checklist's items and saves them to a private app file named "user_" plus the checklist
 * id. The constructor loads any saved items at once. save rebuilds the list from the rows on
 * screen and writes it as a JSON array, which fetchUserItems parses on the next load.
 */
package com.zallanor.child.model;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallanor.child.ProgrammerError;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChecklistTask {
	String mChecklistId;
	boolean mEditable;
	boolean mPersistent;
	String mChecklistText;
	/**
	 * Null when no saved file exists, so callers must check it before use.
	 */
	List<ChecklistItem> mItems;
	List<ChecklistItem> mDefaultItems;

	/**
	 * Passes a null Context, so the load in the constructor fails inside the general catch and
	 * mItems stays null.
	 */
	public ChecklistTask() {
		this("", "", true, true, null);
	}

	public ChecklistTask(String checklist_id, String checklist_text,
			boolean editable, boolean persistent, Context ctx) {
		mChecklistId = checklist_id;
		mChecklistText = checklist_text;
		mEditable = editable;
		mPersistent = persistent;
		mDefaultItems = new ArrayList<ChecklistItem>();
		fetchUserItems(ctx);
	}
	
	public void addChecklistItem(String inputText, boolean isChecked, int position)
	{
		ChecklistItem item = new ChecklistItem(inputText, isChecked);
		// position must lie between 0 and the list size, or List.add throws
		// IndexOutOfBoundsException.
		mItems.add(position, item);
	}
	
	public String getChecklistText()
	{
		return mChecklistText;
	}
	
	/**
	 * Replaces the whole list first, so items are stored in view order and deleted rows vanish.
	 * Each child must be a RelativeLayout holding a CheckBox at index 0 and a TextView at index 1.
	 */
	public void save(ViewGroup checkListView, Context ctx)
	{		
		mItems = new ArrayList<ChecklistItem>();
		
		int checkListCount = checkListView.getChildCount();
		for (int i = 0; i < checkListCount; i++) {
			RelativeLayout _listItem = (RelativeLayout) checkListView.getChildAt(i);
			CheckBox listItem = (CheckBox) _listItem.getChildAt(0);
			TextView checklistItemText = (TextView) _listItem.getChildAt(1);
			addChecklistItem(checklistItemText.getText().toString(), listItem.isChecked(), i);
		}
		
		writeToJSON(ctx);
	}
	
	/**
	 * Reads the whole file as UTF-8, joining lines with newlines, then parses it as a JSON array.
	 * A missing key gives empty text or false.
	 */
	private void fetchUserItems(Context ctx) {
		StringBuilder sb=new StringBuilder();
		try {
			FileInputStream is = ctx.openFileInput(getUserFileName());
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line;
			while((line = reader.readLine()) != null){
				sb.append(line).append("\n");
			}
			is.close();
			
			String result = sb.toString();
			mItems = new ArrayList<ChecklistItem>();
			JSONArray items = new JSONArray(result);
			for (int i = 0; i < items.length(); i++) {
				ChecklistItem item = new ChecklistItem();
				item.mItemText = ((JSONObject) items.get(i)).optString("item_text");
				item.mIsChecked = ((JSONObject) items.get(i)).optBoolean("checked");
				mItems.add(item);
			}
	    } catch(JSONException e) {
	    	throw new ProgrammerError("The user items json file is invalid! How is this possible?", e);
	    } catch (FileNotFoundException e) {
	    	// A missing file means nothing was saved yet, which is kept apart from an empty saved
	    	// list.
	    	mItems = null;
		} catch (OutOfMemoryError om){
	    	om.printStackTrace();
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    
	}
	
	private void writeToJSON(Context ctx)
	{
		JSONArray list = new JSONArray();
		for (int i = 0; i < mItems.size(); i++) {
			list.put(mItems.get(i).toJSONObject());
		}
		
		FileOutputStream fos;
		String FILENAME = getUserFileName();
		try {
			// MODE_PRIVATE replaces any earlier content of the file.
			fos = ctx.openFileOutput(FILENAME, Context.MODE_PRIVATE);
			fos.write(list.toString().getBytes());
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private String getUserFileName() {
		return "user_" + mChecklistId;
	}

	public List<ChecklistItem> getDefaultItems() {
		
		return mDefaultItems;
	}
	
	public List<ChecklistItem> getItems() {
		return mItems;
	}
}

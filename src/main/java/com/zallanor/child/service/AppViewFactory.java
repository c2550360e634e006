package com.zallanor.child.service;

import android.content.Context;
import android.content.Intent;

import com.zallanor.child.AppActivity;
import com.zallanor.child.DetailedContentActivity;
import com.zallanor.child.LearningOutcomesContentActivity;
import com.zallanor.child.ScreenAboutActivity;
import com.zallanor.child.ScreenContentActivity;
import com.zallanor.child.ScreenGroupedIndexActivity;
import com.zallanor.child.ScreenHomeActivity;
import com.zallanor.child.model.ActivityItem;
import com.zallanor.child.model.screen.ManifestScreen;
import com.zallanor.child.statics.SchemaMapper;

/**
 * Maps a screen type to the Activity class that shows it.
 */
public class AppViewFactory {
	
	//Returns an Activity
	public static AppActivity getActivityOfType(String type, String activityUID) {
		//Activity we are returning
		AppActivity mAppActivity = new AppActivity();
     	
		// The first four types are matched ignoring case, learning outcomes and about
		// case-sensitively. Checklist, quiz, flowchart and any unmatched type fall through to
		// ScreenContentActivity.
		if(type.equalsIgnoreCase(SchemaMapper.HOME_ACTIVITY)) {
     		mAppActivity = new ScreenHomeActivity();
     	} else if(type.equalsIgnoreCase(SchemaMapper.MENU_LIST_ACTIVITY)) {
     		//Menu lists keep the base AppActivity
     	} else if(type.equalsIgnoreCase(SchemaMapper.INDEX_SCREEN_ACTIVITY)) {
     		mAppActivity = new ScreenGroupedIndexActivity();
     	} else if(type.equalsIgnoreCase(SchemaMapper.DETAILED_ACTIVITY)) {
     		mAppActivity = new DetailedContentActivity();
     	} else if(type.equals(SchemaMapper.LEARNING_OUTCOMES)) {
     		mAppActivity = new LearningOutcomesContentActivity();
     	} else if(type.equals(SchemaMapper.ABOUT_ACTIVITY)) {
			mAppActivity = new ScreenAboutActivity();
     	} else {
     		/////////////
     		//This is supposed to be the default screen
     		/////////////
     		mAppActivity = new ScreenContentActivity();
     	}
		
		//Set the Activty UID
		mAppActivity.setScreenId(activityUID);
		
		
		return mAppActivity;
	}
	
	//Create an Intent to go to a menu item
	public static Intent getIntentForMenuItem(ActivityItem linkItem, 
			Context ctx, ManifestScreen manifestScreen, 
			boolean clearHistory, ActivityItem previousActivity) {
		
		//Get an activity type
		AppActivity activity = AppViewFactory.getActivityOfType(linkItem.getType(), linkItem.getScreenId() );
		
		// The instance is only used for its class. Android creates its own Activity from the
		// Intent, so the screen ID set on the instance is not carried over. It travels in the
		// extras instead.
		Intent mainIntent = new Intent(ctx, activity.getClass());
		//Optional things for the activity to relativise the next action
		mainIntent.putExtra("menuType", linkItem.getType());
		mainIntent.putExtra("screenID", linkItem.getScreenId());
		mainIntent.putExtra("screenTitle", linkItem.getTitle());
		//Pass along the manifest
		mainIntent.putExtra("manifest", manifestScreen);
		//Set a previous activity object to it
		mainIntent.putExtra("previousActivity", previousActivity);
		
		//Remove Activity from the stack
		if(clearHistory) {
			// If the target Activity is already in the task, the activities above it are finished
			// rather than a new copy being stacked.
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		
		return mainIntent;
	}

}

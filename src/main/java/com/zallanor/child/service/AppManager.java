package com.zallanor.child.service;

import android.content.Context;
import android.util.Log;

import com.zallanor.child.ProgrammerError;
import com.zallanor.child.model.screen.Screen;
import com.zallanor.child.parser.builder.AboutScreenBuilder;
import com.zallanor.child.parser.builder.AppBuilder;
import com.zallanor.child.parser.builder.ChecklistBuilder;
import com.zallanor.child.parser.builder.ContentScreenBuilder;
import com.zallanor.child.parser.builder.FlowchartBuilder;
import com.zallanor.child.parser.builder.GroupIndexBuilder;
import com.zallanor.child.parser.builder.HomeScreenBuilder;
import com.zallanor.child.parser.builder.LearningOutcomesScreenBuilder;
import com.zallanor.child.parser.builder.ManifestBuilder;
import com.zallanor.child.parser.builder.MenuListBuilder;
import com.zallanor.child.parser.builder.QuizBuilder;
import com.zallanor.child.statics.SchemaMapper;

import org.json.JSONException;
import org.json.JSONObject;

//This class deals with getting Screen Files.
public class AppManager {
	
	//Builds a Screen from a specified File
	public Screen getContentsFromFile(Context context, String screenID) {
		
		//Ask AppFileStore to grab the contents of the file
		AppFileStore appFileStore = new AppFileStore();
		
		//Request its contents
		JSONObject jsonObj = appFileStore.requestContentsFromFile(context, screenID);
		
		//Ask the AppBuilder to build the item
		AppBuilder builder = getBuilderForType( getTypeFromJSON( jsonObj ) ); 
		
		//Log which screen is being built
		Log.d("NICMA_AppManager", "Building screen for '" + screenID  + "'");
		
		// If the file failed to load, jsonObj is empty and its type is "". In that case
		// getBuilderForType has already thrown a ProgrammerError before this line runs.
		return builder.screenFromJSON( jsonObj, context );
	}
	
	
	//Get the Type so that we can establish
	//what kind of building we should do
	private String getTypeFromJSON(JSONObject JSON) {
		//Default string
		//Something bad has happened if we get this
		String type = "";
		
		//Check to see if its got it
		if (JSON.has("screen_display_type")) {
			try {
				type = JSON.getString("screen_display_type");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		// Returns "" when "screen_display_type" is absent or getString fails. No builder matches
		// "", so that always ends in a ProgrammerError.
		return type;
	}
	
	//Gets the builder to return the object for the specified type
	private AppBuilder getBuilderForType(String type) {
		AppBuilder builder;
		
		// The type is a schema path from SchemaMapper, compared ignoring case. Each constant is
		// distinct, so the order of these branches does not change the result.
		if (type.equalsIgnoreCase(SchemaMapper.HOME_ACTIVITY)) {
			builder = new HomeScreenBuilder();
		} else if (type.equalsIgnoreCase(SchemaMapper.MANIFEST)) {
			builder = new ManifestBuilder();
		} else if (type.equalsIgnoreCase(SchemaMapper.MENU_LIST_ACTIVITY)) {
			builder = new MenuListBuilder();
		} else if (type.equalsIgnoreCase(SchemaMapper.INDEX_SCREEN_ACTIVITY)) {
			builder = new GroupIndexBuilder();
		} else if (type.equalsIgnoreCase(SchemaMapper.DETAILED_ACTIVITY)) {
			builder = new ContentScreenBuilder();
		} else if (type.equalsIgnoreCase(SchemaMapper.LEARNING_OUTCOMES)) {
			builder = new LearningOutcomesScreenBuilder();
		} else if (type.equalsIgnoreCase(SchemaMapper.CHECKLIST_ACTIVITY)) {
			builder = new ChecklistBuilder();
		} else if (type.equalsIgnoreCase(SchemaMapper.QUIZ_ACTIVITY)) {
			builder = new QuizBuilder();
		} else if (type.equalsIgnoreCase(SchemaMapper.FLOWCHART_ACTIVITY)) {
			builder = new FlowchartBuilder();
		} else if (type.equalsIgnoreCase(SchemaMapper.ABOUT_ACTIVITY)) {
			builder = new AboutScreenBuilder();
		} else {
			//We have not set up this schema yet.
			throw new ProgrammerError("No Builder found for type '" + type + "'");	
		}
		
		return builder;
	}

}

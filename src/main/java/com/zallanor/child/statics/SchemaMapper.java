/*
 * Holds the schema path strings that identify each kind of screen JSON. AppManager compares a
 * file's screen_display_type against these, ignoring case, to pick a builder, and AppViewFactory
 * compares a screen type against them to pick an activity class.
 */
package com.zallanor.child.statics;

public class SchemaMapper {
	//Mapped Schemas (unique identifiers for each kind of json)
	public static final String CHECKLIST_ACTIVITY = "/json_schema/P04_checklist_screen.schema.json";
	public static final String DETAILED_ACTIVITY = "/json_schema/P03_content_screen.schema.json";
	public static final String HOME_ACTIVITY = "/json_schema/P01_home_screen.schema.json";
	public static final String MENU_LIST_ACTIVITY = "/json_schema/P14_navigation.schema.json";
	public static final String INDEX_SCREEN_ACTIVITY = "/json_schema/P02_sub_index_screen.schema.json";
	public static final String LEARNING_OUTCOMES = "/json_schema/P012_learning_outcomes_screen.schema.json";
	public static final String QUIZ_ACTIVITY = "/json_schema/P06_quiz_screen.schema.json";
	public static final String FLOWCHART_ACTIVITY = "/json_schema/P07_flowchart_screen.schema.json";
	/**
	 * Matching is by exact string value, so each constant must equal what the JSON files declare.
	 */
	public static final String ABOUT_ACTIVITY = "/json_schema/P13_about_screen.json";
	public static final String MANIFEST = "/json_schema/manifest.schema.json";
	
}

/*
 * Builds the home screen from the id, an optional display type and the common texts, then a menu
 * list. The list's first entry is the course learning outcomes item, followed by every navigation
 * item in order. The outcomes item is also stored on its own. JSON errors become ProgrammerError.
 */
package com.zallanor.child.parser.builder;

import android.content.Context;

import com.zallanor.child.ProgrammerError;
import com.zallanor.child.model.ActivityItem;
import com.zallanor.child.model.screen.HomeScreen;
import com.zallanor.child.model.screen.Screen;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeScreenBuilder extends AppBuilder {

    @Override
    public Screen screenFromJSON(JSONObject JSON, Context context) {
        HomeScreen homeScreen = new HomeScreen();
        try {
            // These items are fairly common for most of these items.
            homeScreen.setScreenId(JSON.getString("screen_id"));
            // optString turns a missing display type into an empty string instead of failing.
            homeScreen.setType(JSON.optString("screen_display_type"));

            JSONObject jsonObjScreenContent = JSON.getJSONObject("screen_content");

            homeScreen = (HomeScreen) commonItemsFromJSON(homeScreen, jsonObjScreenContent);

            List<ActivityItem> menuItems = new ArrayList<ActivityItem>();

            JSONObject jsonObjLearningOutcomes = jsonObjScreenContent.getJSONObject("course_learning_outcomes");

            ActivityItem learningItem = ActivityItemParser.parse(jsonObjLearningOutcomes);

            // Added before the loop so it sits at index 0; with two navigation items, for example,
            // the list has three entries.
            menuItems.add(learningItem);

            // The same instance is both in the menu and held separately.
            homeScreen.setCourseLearningOutcomeItem(learningItem);

            JSONArray jsonArrayScreenContent = jsonObjScreenContent.getJSONArray("navigation_items");

            for (int i = 0; i < jsonArrayScreenContent.length(); i++) {

                JSONObject jsonItemNavigation = jsonArrayScreenContent.getJSONObject(i);

                ActivityItem menuItem = ActivityItemParser.parse(jsonItemNavigation);

                menuItems.add(menuItem);

            }

            homeScreen.setNavigationItems(menuItems);

        } catch (JSONException e) {
            throw new ProgrammerError("Looks like I've been provided with malformed data", e);
        }

        return homeScreen;
    }

}

/*
 * Builds a group index as a HomeScreen from its id, type and three required texts, then a list of
 * ActivityItems from navigation_items. The texts go through the screen-specific setters rather
 * than commonItemsFromJSON. Any exception, not only a JSON one, is rethrown as ProgrammerError.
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
import org.json.JSONObject;

public class GroupIndexBuilder extends AppBuilder {

    @Override
    public Screen screenFromJSON(JSONObject json, Context context) {
        HomeScreen screen = new HomeScreen();

        try {
            // These items are fairly common for most of these items.
            screen.setScreenId(json.getString("screen_id"));
            screen.setType(json.getString("screen_display_type"));

            JSONObject jsonObjScreenContent = json.getJSONObject("screen_content");
            // The title, start text and end text are read directly from screen_content, and all
            // three are required.
            screen.setScreenTitle(jsonObjScreenContent.getString("screen_title"));
            screen.setScreenStartText(jsonObjScreenContent.getString("start_text"));
            screen.setScreenEndText(jsonObjScreenContent.getString("end_text"));

            // navigation_items is required, and an empty array gives an empty list.
            JSONArray jsonArrayContents = jsonObjScreenContent.getJSONArray("navigation_items");

            List<ActivityItem> activityItems = new ArrayList<ActivityItem>();

            for (int i = 0; i < jsonArrayContents.length(); i++) {
                JSONObject jsonObject = jsonArrayContents.getJSONObject(i);
                // Each item is read inline with the same three required keys that
                // ActivityItemParser uses, so one missing key fails the whole screen.
                ActivityItem activityItem = new ActivityItem();

                activityItem.setScreenId(jsonObject.getString(SCREEN_ID));
                activityItem.setTitle(jsonObject.getString("display_text"));
                activityItem.setType(jsonObject.getString("screen_display_type"));

                activityItems.add(activityItem);

            }
            // The list keeps the JSON order.
            screen.setNavigationItems(activityItems);
        } catch (Exception e) {
            throw new ProgrammerError("Looks like I've been provided with malformed data", e);
        }

        return screen;
    }
}

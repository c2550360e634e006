/*
 * Turns one navigation JSON object into an ActivityItem, requiring screen_id, display_text and
 * screen_display_type, and turns a missing key into a ProgrammerError.
 */
package com.zallanor.child.parser.builder;

import com.zallanor.child.ProgrammerError;
import com.zallanor.child.model.ActivityItem;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityItemParser {

    /**
     * Convert json representing a navigable item into an {@link com.zallanor.child.model.ActivityItem}.
     */
    public static ActivityItem parse(JSONObject jsonContentItem) {
        ActivityItem menuItem = new ActivityItem();
        try {
            menuItem.setScreenId(jsonContentItem.getString("screen_id"));
            menuItem.setTitle(jsonContentItem.getString("display_text"));
            // The display type is required here, so an item without it makes the whole parse fail.
            menuItem.setType(jsonContentItem.getString("screen_display_type"));
        } catch (JSONException e) {
            throw new ProgrammerError("Looks like I've been provided with malformed data", e);
        }
        return menuItem;
    }

}

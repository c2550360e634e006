/*
 * Builds a Screen holding a two-level menu: each navigation_items entry becomes a MenuNavGroup
 * flagged as a group or not, and its optional items array becomes child entries. The id and title
 * come from the top level rather than screen_content. JSON errors become ProgrammerError.
 */
package com.zallanor.child.parser.builder;

import android.content.Context;

import com.zallanor.child.ProgrammerError;
import com.zallanor.child.model.ActivityItem;
import com.zallanor.child.model.screen.MenuNavGroup;
import com.zallanor.child.model.screen.Screen;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuListBuilder extends AppBuilder {

    @Override
    public Screen screenFromJSON(JSONObject JSON, Context context) {
        Screen screen = new Screen();
        try {
            screen.setScreenId(JSON.getString(SCREEN_ID));
            screen.setScreenTitle(JSON.getString(SCREEN_TITLE));

            JSONArray jsonArrayNavigationItems = JSON.getJSONObject(SCREEN_CONTENT)
                    .getJSONArray("navigation_items");

            List<MenuNavGroup> navMenuItems = new ArrayList<MenuNavGroup>();

            for (int i = 0; i < jsonArrayNavigationItems.length(); i++) {
                JSONObject jsonObject = jsonArrayNavigationItems.getJSONObject(i);
                MenuNavGroup navigationItem = new MenuNavGroup();

                // Each entry needs screen_id, display_text and screen_display_type.
                navigationItem.setScreenId(jsonObject.getString(SCREEN_ID));
                navigationItem.setTitle(jsonObject.getString("display_text"));
                navigationItem.setType(jsonObject.getString("screen_display_type"));

                // is_group defaults to false when absent.
                if (jsonObject.has("is_group")) {
                    navigationItem.setGroup(jsonObject.getBoolean("is_group"));
                } else {
                    navigationItem.setGroup(false);
                }
                // A new list is made for each entry, so children never leak between groups. It is
                // attached only when items exists; otherwise setMenuItems is not called.
                List<ActivityItem> menuItems = new ArrayList<ActivityItem>();

                if (jsonObject.has("items")) {
                    JSONArray jsonArrayItems = jsonObject.getJSONArray("items");

                    for (int _i = 0; _i < jsonArrayItems.length(); _i++) {
                        JSONObject _jsonObject = jsonArrayItems.getJSONObject(_i);
                        // Children are MenuNavGroup instances held as ActivityItem, and only their
                        // id, type and text are set here; their group flag is not set.
                        ActivityItem navMenuItem = new MenuNavGroup();

                        navMenuItem.setScreenId(_jsonObject.getString(SCREEN_ID));
                        navMenuItem.setType(_jsonObject.getString("screen_display_type"));
                        navMenuItem.setTitle(_jsonObject.getString("display_text"));

                        menuItems.add(navMenuItem);

                    }
                    navigationItem.setMenuItems(menuItems);

                }
                // Entries keep the JSON order, with groups and plain items mixed.
                navMenuItems.add(navigationItem);

            }
            screen.setScreenMenuItems(navMenuItems);

        } catch (JSONException e) {
            throw new ProgrammerError("Looks like I've been provided with malformed data", e);
        }
        return screen;
    }
}

/*
 * Builds a ManifestScreen from four required top-level keys that name the home and navigation
 * screens and their display types; no screen_content is read. A missing key becomes a
 * ProgrammerError.
 */
package com.zallanor.child.parser.builder;

import android.content.Context;

import com.zallanor.child.ProgrammerError;
import com.zallanor.child.model.screen.ManifestScreen;
import com.zallanor.child.model.screen.Screen;

import org.json.JSONException;
import org.json.JSONObject;

public class ManifestBuilder extends AppBuilder {

    @Override
    public Screen screenFromJSON(JSONObject JSON, Context context) {
        ManifestScreen manifestScreen = new ManifestScreen();
        try {
            // Each getString throws on a missing key, so the first absent key stops the build.
            manifestScreen.setNavigationType(JSON.getString("navigationScreen_display_type"));

            manifestScreen.setHomeScreenType(JSON.getString("homeScreen_display_type"));

            manifestScreen.setHomeScreenID(JSON.getString("homeScreenID"));

            manifestScreen.setNavigationID(JSON.getString("navigationScreenID"));

        } catch (JSONException e) {
            throw new ProgrammerError("Looks like I've been provided with malformed data", e);
        }

        return manifestScreen;
    }
}

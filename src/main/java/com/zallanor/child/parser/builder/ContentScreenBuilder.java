/*
 * Builds a plain Screen in a fixed sequence. It reads the id and required display type, then the
 * common texts, then the required learning_content array as rich text, and finally optional
 * activities and links. Any JSONException is rethrown as ProgrammerError.
 */
package com.zallanor.child.parser.builder;

import android.content.Context;

import com.zallanor.child.ProgrammerError;
import com.zallanor.child.model.richtextitem.ContentItem;
import com.zallanor.child.model.screen.Screen;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentScreenBuilder extends AppBuilder {

    @Override
    public Screen screenFromJSON(JSONObject json, Context context) {
        Screen contentScreen = new Screen();
        try {
            JSONObject jsonObjScreenContent = json.getJSONObject(SCREEN_CONTENT);
            contentScreen.setScreenId(json.getString(SCREEN_ID));
            contentScreen.setType(json.getString("screen_display_type"));

            contentScreen = commonItemsFromJSON(contentScreen, jsonObjScreenContent);

            // getJSONArray makes learning_content mandatory for this screen type.
            JSONArray jsonArrayContents = jsonObjScreenContent
                    .getJSONArray(LEARNING_CONTENT);

            List<ContentItem> contentItems = RichTextParser.parse(jsonArrayContents);

            contentScreen.setScreenContentItems(contentItems);

            // Both helpers skip their block when the key is absent, so a screen with neither block
            // keeps only its texts and content items.
            contentScreen = additionalActivitiesFromJSON(contentScreen, jsonObjScreenContent);

            contentScreen = additionalLinksFromJSON(contentScreen, jsonObjScreenContent);

        } catch (JSONException e) {
            throw new ProgrammerError("Looks like I've been provided with malformed data", e);
        }

        return contentScreen;
    }
}

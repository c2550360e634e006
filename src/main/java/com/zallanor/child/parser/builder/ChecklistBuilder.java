/*
 * Builds a CheckListScreen from common texts, required learning_content rich text, optional
 * activities and links, and then an optional checklist task. The checklist is keyed by the screen
 * id and is given the Context. JSON errors become ProgrammerError.
 */
package com.zallanor.child.parser.builder;

import android.content.Context;

import com.zallanor.child.ProgrammerError;
import com.zallanor.child.model.ChecklistTask;
import com.zallanor.child.model.richtextitem.ContentItem;
import com.zallanor.child.model.screen.CheckListScreen;
import com.zallanor.child.model.screen.Screen;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChecklistBuilder extends AppBuilder {

    @Override
    public Screen screenFromJSON(JSONObject json, Context context) {

        CheckListScreen contentScreen = new CheckListScreen();
        try {
            JSONObject jsonObjScreenContent = json.getJSONObject(SCREEN_CONTENT);
            contentScreen.setScreenId(json.getString(SCREEN_ID));
            contentScreen.setType(json.getString("screen_display_type"));

            // The cast holds because the helpers return the instance passed in.
            contentScreen = (CheckListScreen) commonItemsFromJSON(contentScreen, jsonObjScreenContent);

            // learning_content is required here, since getJSONArray throws when it is missing.
            JSONArray jsonArrayContents = jsonObjScreenContent
                    .getJSONArray(LEARNING_CONTENT);

            List<ContentItem> contentItems = RichTextParser.parse(jsonArrayContents);

            contentScreen.setScreenContentItems(contentItems);

            contentScreen = (CheckListScreen) additionalActivitiesFromJSON(contentScreen, jsonObjScreenContent);

            contentScreen = (CheckListScreen) additionalLinksFromJSON(contentScreen, jsonObjScreenContent);

            if (jsonObjScreenContent.has("checklist")) {
                JSONObject checklistObject = jsonObjScreenContent.getJSONObject("checklist");

                // Reads the id from the screen, so the id must be set above before this runs. A
                // missing checklist_text gives an empty string, and editable and persistent both
                // default to true.
                ChecklistTask checklist = new ChecklistTask(contentScreen.getScreenId(),
                        checklistObject.optString("checklist_text"),
                        checklistObject.optBoolean("editable", true),
                        checklistObject.optBoolean("persistent", true), context);

                contentScreen.setCheckList(checklist);
            }

        } catch (JSONException e) {
            throw new ProgrammerError("Looks like I've been provided with malformed data", e);
        }

        return contentScreen;
    }
}

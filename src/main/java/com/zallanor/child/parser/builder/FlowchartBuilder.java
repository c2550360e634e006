/*
 * Builds a FlowchartScreen in the same order as a content screen, then attaches a FlowchartTask
 * built from the optional flowchart object. Keys are written as literals that match the shared
 * constants. JSON errors become ProgrammerError.
 */
package com.zallanor.child.parser.builder;

import android.content.Context;

import com.zallanor.child.ProgrammerError;
import com.zallanor.child.model.FlowchartTask;
import com.zallanor.child.model.richtextitem.ContentItem;
import com.zallanor.child.model.screen.FlowchartScreen;
import com.zallanor.child.model.screen.Screen;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlowchartBuilder extends AppBuilder {

    @Override
    public Screen screenFromJSON(JSONObject json, Context context) {
        FlowchartScreen contentScreen = new FlowchartScreen();
        try {
            JSONObject jsonObjScreenContent = json.getJSONObject("screen_content");
            contentScreen.setScreenId(json.getString("screen_id"));
            contentScreen.setType(json.getString("screen_display_type"));

            contentScreen = (FlowchartScreen) commonItemsFromJSON(contentScreen, jsonObjScreenContent);

            // optJSONArray returns null instead of throwing when learning_content is absent, and
            // that value goes straight to RichTextParser.
            JSONArray jsonArrayContents = jsonObjScreenContent
                    .optJSONArray("learning_content");

            List<ContentItem> contentItems = RichTextParser.parse(jsonArrayContents);

            contentScreen.setScreenContentItems(contentItems);

            contentScreen = (FlowchartScreen) additionalActivitiesFromJSON(contentScreen, jsonObjScreenContent);

            contentScreen = (FlowchartScreen) additionalLinksFromJSON(contentScreen, jsonObjScreenContent);

            // Without a flowchart key no task is set; when the key is present, the whole object is
            // handed to FlowchartTask to parse.
            if (jsonObjScreenContent.has("flowchart")) {
                JSONObject chartObject = jsonObjScreenContent.getJSONObject("flowchart");

                FlowchartTask chart = new FlowchartTask(chartObject);

                contentScreen.setFlowchart(chart);
            }

        } catch (JSONException e) {
            throw new ProgrammerError("Looks like I've been provided with malformed data", e);
        }

        return contentScreen;
    }
}

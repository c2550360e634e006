/*
 * Base for the screen builders: each subclass turns one screen's JSON into a Screen through
 * screenFromJSON, and these protected helpers fill the shared parts from the screen_content
 * object. Each helper changes and returns the same Screen it was given, which lets callers cast
 * the result back to their own subclass. The helpers throw JSONException and leave wrapping it to
 * the caller.
 */
package com.zallanor.child.parser.builder;

import android.content.Context;

import com.zallanor.child.model.ActivityItem;
import com.zallanor.child.model.richtextitem.ContentItem;
import com.zallanor.child.model.richtextitem.ContentLink;
import com.zallanor.child.model.screen.Screen;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppBuilder {

    protected static final String END_TEXT = "end_text";
    protected static final String SCREEN_CONTENT = "screen_content";
    protected static final String SCREEN_ID = "screen_id";
    protected static final String SCREEN_TITLE = "screen_title";
    protected static final String START_TEXT = "start_text";
    protected static final String LEARNING_CONTENT = "learning_content";

    /**
     * The Context is passed through for builders that need it, such as the checklist builder.
     */
    public abstract Screen screenFromJSON(JSONObject JSON, Context context);

    /**
     * Reads an optional links block of the form {title, items:[...]}, and returns the screen
     * unchanged when there is no links key.
     */
    protected Screen additionalLinksFromJSON(Screen contentScreen, JSONObject jsonObjScreenContent)
            throws JSONException {

        if (jsonObjScreenContent.has("links")) {
            List<ContentItem> additionalLinks = new ArrayList<ContentItem>();

            JSONObject linksObject = jsonObjScreenContent.getJSONObject("links");

            // Get the links.
            contentScreen.setAdditionalLinksTitle(linksObject.optString("title"));

            JSONArray jsonLinks = linksObject.getJSONArray("items");

            // Links without text are skipped
            for (int i = 0; i < jsonLinks.length(); i++) {
                JSONObject jsonLink = jsonLinks.getJSONObject(i);

                // Only items with non-empty link_text are kept, and only those must also carry
                // href and link_type. For example, two items with texts "A" and "" yield one link.
                if (!jsonLink.getString("link_text").equals("")) {
                    ContentLink contentLink = new ContentLink();
                    contentLink.setLinkHref(jsonLink.getString("href"));
                    contentLink.setLinkText(jsonLink.getString("link_text"));
                    contentLink.setLinkType(jsonLink.getString("link_type"));
                    additionalLinks.add(contentLink);
                }
            }
            contentScreen.setAdditionalLinks(additionalLinks);
            return contentScreen;
        }

        return contentScreen;
    }

    /**
     * Reads an optional activities block and parses its required links array item by item through
     * ActivityItemParser. The title defaults to "Activities".
     */
    protected Screen additionalActivitiesFromJSON(Screen contentScreen, JSONObject jsonObjScreenContent)
            throws JSONException {

        // Get the additional activities (and their links).
        if (jsonObjScreenContent.has("activities")) {
            JSONObject activities = jsonObjScreenContent.getJSONObject("activities");
            JSONArray activityLinks = activities.getJSONArray("links");
            String activitiesHeader = activities.optString("title", "Activities");
            contentScreen.setAdditionalActivitiesTitle(activitiesHeader);

            List<ActivityItem> additionalActivities = new ArrayList<ActivityItem>();
            for (int activityNum = 0; activityNum < activityLinks.length(); activityNum++) {
                JSONObject jsonContentItem = activityLinks.getJSONObject(activityNum);
                ActivityItem activity = ActivityItemParser.parse(jsonContentItem);
                additionalActivities.add(activity);

            }
            contentScreen.setAdditionalActivities(additionalActivities);
            return contentScreen;
        }

        return contentScreen;

    }

    /**
     * Sets the title, start text and end text, all required: a missing one throws JSONException
     * before any later field is read.
     */
    protected Screen commonItemsFromJSON(Screen contentScreen, JSONObject jsonObjScreenContent)
            throws JSONException {
        contentScreen.setScreenTitle(jsonObjScreenContent.getString(SCREEN_TITLE));

        contentScreen.setStartText(jsonObjScreenContent.getString(START_TEXT));
        contentScreen.setEndText(jsonObjScreenContent.getString(END_TEXT));

        return contentScreen;
    }
}

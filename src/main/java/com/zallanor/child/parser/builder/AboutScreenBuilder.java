/*
 * Builds the about screen as a HomeScreen from one screen's JSON. The id and display type come
 * from the top level, and the title and texts come from screen_content. Each sponsored_links entry
 * becomes an image link, and any JSONException is rethrown as ProgrammerError.
 */
package com.zallanor.child.parser.builder;

import android.content.Context;

import com.zallanor.child.ProgrammerError;
import com.zallanor.child.model.richtextitem.ContentItem;
import com.zallanor.child.model.richtextitem.ContentLink;
import com.zallanor.child.model.screen.HomeScreen;
import com.zallanor.child.model.screen.Screen;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AboutScreenBuilder extends AppBuilder {

    @Override
    public Screen screenFromJSON(JSONObject JSON, Context context) {
        HomeScreen screen = new HomeScreen();
        try {
            screen.setScreenId(JSON.getString(SCREEN_ID));
            // optString gives an empty type when screen_display_type is absent, while the other
            // fields read here are required.
            screen.setType(JSON.optString("screen_display_type"));

            JSONObject jsonObjScreenContent = JSON.getJSONObject(SCREEN_CONTENT);

            screen = (HomeScreen) commonItemsFromJSON(screen, jsonObjScreenContent);

            // This overwrites the end text that commonItemsFromJSON just set from end_text, so it
            // must stay after that call. end_text must still be present, or that call throws.
            screen.setEndText(jsonObjScreenContent.getString("about_text"));

            // Fill in links data into all links
            JSONArray jsonArrayScreenSponsors = jsonObjScreenContent.getJSONArray("sponsored_links");

            List<ContentItem> additionalLinks = new ArrayList<ContentItem>();

            for (int i = 0; i < jsonArrayScreenSponsors.length(); i++) {
                JSONObject jsonLink = jsonArrayScreenSponsors.getJSONObject(i);

                ContentLink contentLink = new ContentLink();
                contentLink.setLinkHref(jsonLink.getString("href"));

                // An empty link_text leaves the link's text unset, but the key itself must exist
                // or getString throws.
                if (!jsonLink.getString("link_text").equals("")) {
                    contentLink.setLinkText(jsonLink.getString("link_text"));
                }

                // The image name gains a .png suffix, so "logo" becomes "logo.png".
                contentLink.setLinkImage(jsonLink.getString("image_name") + ".png");

                additionalLinks.add(contentLink);
            }

            screen.setAdditionalLinks(additionalLinks);

        } catch (JSONException e) {
            throw new ProgrammerError("Looks like I've been provided with malformed data", e);
        }

        return screen;
    }

}

/*
 * Builds a LearningOutcomeScreen from the required id, content, title and display type at the top
 * level, optional start and end texts from screen_content, and an optional outcome list.
 * buildLearningOutcome turns each outcome entry into a LearningOutcome. JSON errors become
 * ProgrammerError.
 */
package com.zallanor.child.parser.builder;

import android.content.Context;

import com.zallanor.child.ProgrammerError;
import com.zallanor.child.model.richtextitem.LearningOutcome;
import com.zallanor.child.model.screen.LearningOutcomeScreen;
import com.zallanor.child.model.screen.Screen;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LearningOutcomesScreenBuilder extends AppBuilder {
    /**
     * These are the JSON keys for the outcome list and for the fields of each outcome entry.
     */
    protected static final String LEARNING_OUTCOMES = "learning_outcomes";
    protected static final String OUTCOME_ID = "outcome_id";
    protected static final String OUTCOME_TEXT = "outcome_text";
    protected static final String OUTCOME_TITLE_TEXT = "outcome_title_text";

    @Override
    public Screen screenFromJSON(JSONObject jsonFileContents, Context context) {
        LearningOutcomeScreen screen = new LearningOutcomeScreen();

        try {
            screen.setScreenId(jsonFileContents.getString("screen_id"));
            // The screen_content key is read here as a string and again below as an object.
            screen.setScreenContent(jsonFileContents.getString("screen_content"));
            // The title is taken from the top level, not from screen_content as in
            // commonItemsFromJSON.
            screen.setScreenTitle(jsonFileContents.getString("screen_title"));

            screen.setType(jsonFileContents.getString("screen_display_type"));

            JSONObject jsonObjScreenContent = jsonFileContents.getJSONObject("screen_content");

            // optString makes both texts optional, giving empty strings when they are absent.
            screen.setStartText(jsonObjScreenContent.optString(START_TEXT));
            screen.setEndText(jsonObjScreenContent.optString(END_TEXT));

            JSONArray learningOutcomes = jsonObjScreenContent.optJSONArray(LEARNING_OUTCOMES);

            List<LearningOutcome> learningOutcomeItems = new ArrayList<LearningOutcome>();

            // When learning_outcomes is absent, setLearningOutcomes is not called at all.
            if (learningOutcomes != null) {

                for (int i = 0; i < learningOutcomes.length(); i++) {
                    learningOutcomeItems.add(buildLearningOutcome(learningOutcomes
                            .getJSONObject(i)));
                }

                screen.setLearningOutcomes(learningOutcomeItems);
            }
        } catch (JSONException e) {
            throw new ProgrammerError("Looks like I've been provided with malformed data", e);
        }

        return screen;
    }

    /**
     * Every field is optional, so an empty object yields an outcome with three empty strings.
     */
    private LearningOutcome buildLearningOutcome(JSONObject jsonObject) {
        return new LearningOutcome(jsonObject.optString(OUTCOME_ID),
                jsonObject.optString(OUTCOME_TITLE_TEXT),
                jsonObject.optString(OUTCOME_TEXT));
    }
}

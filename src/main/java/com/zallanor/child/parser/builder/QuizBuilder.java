/*
 * Builds a QuizScreen like a content screen, with optional learning_content, activities and links,
 * then attaches a QuizTask built from the optional quiz object. JSON errors become
 * ProgrammerError.
 */
package com.zallanor.child.parser.builder;

import android.content.Context;

import com.zallanor.child.ProgrammerError;
import com.zallanor.child.model.QuizTask;
import com.zallanor.child.model.richtextitem.ContentItem;
import com.zallanor.child.model.screen.QuizScreen;
import com.zallanor.child.model.screen.Screen;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizBuilder extends AppBuilder {

	@Override
	public Screen screenFromJSON(JSONObject json, Context context) {
		QuizScreen contentScreen = new QuizScreen();
		try {
			JSONObject jsonObjScreenContent = json.getJSONObject(SCREEN_CONTENT);
			contentScreen.setScreenId(json.getString(SCREEN_ID));
			contentScreen.setType(json.getString("screen_display_type"));

			contentScreen = (QuizScreen) commonItemsFromJSON(contentScreen, jsonObjScreenContent);

			// optJSONArray passes null to RichTextParser when learning_content is absent instead
			// of throwing.
			JSONArray jsonArrayContents = jsonObjScreenContent
					.optJSONArray(LEARNING_CONTENT);

			List<ContentItem> contentItems = RichTextParser.parse(jsonArrayContents);

			contentScreen.setScreenContentItems(contentItems);
			// The helpers return the same instance, so the QuizScreen casts succeed.
			contentScreen = (QuizScreen) additionalActivitiesFromJSON(contentScreen, jsonObjScreenContent);

			contentScreen = (QuizScreen) additionalLinksFromJSON(contentScreen, jsonObjScreenContent);

			// A missing quiz key leaves the quiz unset; otherwise QuizTask parses the whole
			// object.
			if (jsonObjScreenContent.has("quiz")) {
				JSONObject quizObject = jsonObjScreenContent.getJSONObject("quiz");

				QuizTask quiz = new QuizTask(quizObject);

				contentScreen.setQuiz(quiz);
			}

		} catch (JSONException e) {
			throw new ProgrammerError("Looks like I've been provided with malformed data", e);
		}
		
		return contentScreen;
	}
}

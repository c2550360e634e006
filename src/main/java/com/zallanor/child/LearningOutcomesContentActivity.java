/*
 * Lists the learning outcomes of a LearningOutcomeScreen as bulleted lines, drawn into the
 * inherited tableLayout through richTextRenderer once super.onCreate returns.
 */
package com.zallanor.child;

import android.os.Bundle;

import com.zallanor.child.model.richtextitem.ContentText;
import com.zallanor.child.model.richtextitem.LearningOutcome;
import com.zallanor.child.model.screen.LearningOutcomeScreen;

import java.util.List;

public class LearningOutcomesContentActivity extends ScreenContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		displayLearningOutcomes();
	}

	private void displayLearningOutcomes() {
		List<LearningOutcome> contentItems = ((LearningOutcomeScreen) screenContent).getLearningOutcomes();
		// A null outcome list draws nothing.
		if (contentItems != null) {
			for (int i = 0; i < contentItems.size(); i++) {
				LearningOutcome outcome = contentItems.get(i);
				displayLearningOutcome(outcome);
			}
		}
	}

	private void displayLearningOutcome(LearningOutcome outcome) {
		// Each title is wrapped in a ContentText, so it is drawn like any other rich text bullet.
		ContentText item = new ContentText();
		item.setRawTextItem(outcome.getTitle());
		richTextRenderer.displayBulletedItem(item, tableLayout);
	}
}

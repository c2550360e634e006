/*
 * Extends Screen with a list of LearningOutcome items, kept as the same list reference passed to
 * the setter.
 */
package com.zallanor.child.model.screen;

import com.zallanor.child.model.richtextitem.LearningOutcome;

import java.util.List;

public class LearningOutcomeScreen extends Screen {
	private List<LearningOutcome> learningOutcomes;
	
	public void setLearningOutcomes(List<LearningOutcome> learningOutcomeItems) {
		this.learningOutcomes = learningOutcomeItems;
	}
	
	public List<LearningOutcome> getLearningOutcomes() {
		return this.learningOutcomes;
	}
}

/*
 * Stores an outcome's id, title and text; only the title can be read back.
 */
package com.zallanor.child.model.richtextitem;

public class LearningOutcome extends AttributedContentItem {
	
	private String id;
	private String title;
	private String text;
	
	public LearningOutcome() {
		// Delegates with empty strings so no field starts null.
		this("", "", "");
	}
	
	public LearningOutcome(String outcomeId, String outComeTitle, String outComeText) {
		this.id = outcomeId;
		this.title = outComeTitle;
		this.text = outComeText;
	}

	
	public String getTitle() {
		return title;
	}
}

/*
 * Holds one answer's text and whether it is correct, both read from JSON, with "unset" and false
 * as defaults for missing keys.
 */
package com.zallanor.child.model;

import org.json.JSONObject;

public class QuizAnswer {
	private final String mAnswerText;
	private final boolean mAnswerCorrect;

	public QuizAnswer(final JSONObject jsonObject){
		mAnswerText = jsonObject.optString("answer_text", "unset");
		mAnswerCorrect = jsonObject.optBoolean("is_correct", false);
	}
	
	public String getText(){
		return mAnswerText;
	}
	
	public boolean isCorrect(){
		return mAnswerCorrect;
	}
	
	public boolean isIncorrect(){
		return !isCorrect();
	}
}

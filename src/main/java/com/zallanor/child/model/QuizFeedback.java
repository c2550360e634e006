/*
 * Holds the rich text shown for one quiz outcome and the outcome it belongs to. A missing
 * "feedback_text" or "type" key throws ProgrammerError.
 */
package com.zallanor.child.model;

import com.zallanor.child.ProgrammerError;
import com.zallanor.child.model.richtextitem.ContentItem;
import com.zallanor.child.parser.builder.RichTextParser;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuizFeedback {
	private List<ContentItem> mfeedbackText;
	private FEEDBACK_TYPE mType;

	/**
	 * valueOf matches these names exactly, so any other type string throws
	 * IllegalArgumentException, which the JSONException catch does not handle.
	 */
	public enum FEEDBACK_TYPE{
		correct, incorrect, partiallycorrect
	}
	
	public QuizFeedback(final JSONObject jsonObject){
		try {
			mfeedbackText = RichTextParser.parse(jsonObject.getJSONArray("feedback_text"));
			// Must be correct, incorrect, partiallycorrect
			mType = FEEDBACK_TYPE.valueOf(jsonObject.getString("type"));
		} catch (JSONException e) {
			throw new ProgrammerError("Can't parse feedback, must be invalid json", e);
		}
	}
	
	public FEEDBACK_TYPE type(){
		return mType;
	}
	
	public List<ContentItem> getFeedback(){
		return mfeedbackText;
	}
}

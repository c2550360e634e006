/*
 * Parses one quiz question from JSON into its rich question text, its answers in order, and
 * feedback entries tagged by outcome. QuizTask looks up answers by text to grade the screen and
 * uses the feedback getters to pick what to show. A missing "answers" or "feedback" array throws
 * ProgrammerError.
 */
package com.zallanor.child.model;

import com.zallanor.child.ProgrammerError;
import com.zallanor.child.model.richtextitem.ContentItem;
import com.zallanor.child.parser.builder.RichTextParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizQuestion {

	private final List<QuizAnswer> mAnswers;
	private final List<QuizFeedback> mFeedback;
	private List<ContentItem> mQuestionText;

	public QuizQuestion(final JSONObject jsonObject) {
		mAnswers = new ArrayList<QuizAnswer>();
		mFeedback = new ArrayList<QuizFeedback>();
		try {
			// optJSONArray yields null when "question_text" is absent, and that null is passed
			// straight to the parser.
			mQuestionText = RichTextParser.parse(jsonObject.optJSONArray("question_text"));
			// Answers
			JSONArray answers = jsonObject.getJSONArray("answers");
			for (int i = 0; i < answers.length(); i++) {
				mAnswers.add(new QuizAnswer(answers.getJSONObject(i)));
			}
			// Fetch feedback
			JSONArray feedback = jsonObject.getJSONArray("feedback");
			for (int j = 0; j < feedback.length(); j++) {
				mFeedback.add(new QuizFeedback(feedback.getJSONObject(j)));
			}
		} catch (JSONException e) {
			throw new ProgrammerError("Invalid JSON provided", e);
		}
	}

	public List<ContentItem> getQuestionText() {
		return mQuestionText;
	}

	public List<QuizAnswer> getAnswers() {
		return mAnswers;
	}

	/**
	 * Returns the first feedback of type correct, or null if there is none; the other two feedback
	 * getters search the same way for their own type.
	 */
	public QuizFeedback getCorrectFeedback() {
		QuizFeedback feedback;
		for (int i = 0; i < mFeedback.size(); i++) {
			feedback = mFeedback.get(i);
			if (feedback.type().equals(QuizFeedback.FEEDBACK_TYPE.correct)) {
				return feedback;
			}
		}
		return null;
	}

	public QuizFeedback getIncorrectFeedback() {
		QuizFeedback feedback;
		for (int i = 0; i < mFeedback.size(); i++) {
			feedback = mFeedback.get(i);
			if (feedback.type().equals(QuizFeedback.FEEDBACK_TYPE.incorrect)) {
				return feedback;
			}
		}
		return null;
	}

	/**
	 * The index is zero-based in JSON order; a number out of range throws
	 * IndexOutOfBoundsException.
	 */
	public QuizAnswer getAnswer(int answerNumber) {
		return mAnswers.get(answerNumber);
	}

	/**
	 * Compares text exactly and returns the first match or null, so among duplicate texts the
	 * earlier answer wins.
	 */
	public QuizAnswer getAnswerWithText(String answerText) {
		QuizAnswer answer;
		for (int i = 0; i < mAnswers.size(); i++) {
			if (mAnswers.get(i).getText().equals(answerText)) {
				answer = mAnswers.get(i);
				return answer;
			}
		}
		return null;
	}

	public QuizFeedback getPartiallyCorrectFeedback() {
		QuizFeedback feedback;
		for (int i = 0; i < mFeedback.size(); i++) {
			feedback = mFeedback.get(i);
			if (feedback.type().equals(
					QuizFeedback.FEEDBACK_TYPE.partiallycorrect)) {
				return feedback;
			}
		}
		return null;
	}
}

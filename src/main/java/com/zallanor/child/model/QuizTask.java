/*
 * Holds a quiz read from JSON and grades the current question against the answer rows on screen.
 * The getters and checkAnswers all use the question at mCurrentQuestion, which starts at 0 and is
 * never changed in this class.
 */
package com.zallanor.child.model;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zallanor.child.R;
import com.zallanor.child.model.richtextitem.ContentItem;
import com.zallanor.child.utility.QuizRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuizTask {
	public enum QUIZ_TYPE {
		multiselect
	}

	private List<QuizQuestion> mQuestions;

	private int mCurrentQuestion = 0;

	private QUIZ_TYPE mQuizType;

	private int mAttemptsAllowed;

	public QuizTask(final JSONObject quizObject) {

		// Only "multiselect" is accepted; a missing key gives an empty string, and then valueOf
		// throws IllegalArgumentException.
		mQuizType = QUIZ_TYPE.valueOf(quizObject
				.optString("question_type"));
		mAttemptsAllowed = quizObject.optInt("attempts_allowed", 1);
		extractQuestions(quizObject);
	}

	private void extractQuestions(final JSONObject quizObject) {
		JSONArray questionArray = quizObject.optJSONArray("questions");
		if(mQuestions == null){
			mQuestions = new ArrayList<QuizQuestion>();
		}
		for(int i = 0; i < questionArray.length(); i++){
			mQuestions.add(new QuizQuestion(questionArray.optJSONObject(i)));
		}
	}
	
	public List<ContentItem> getQuestionText(){
		return mQuestions.get(mCurrentQuestion).getQuestionText();
	}
	
	public List<QuizAnswer> getQuestionAnswers() {
		return mQuestions.get(mCurrentQuestion).getAnswers();
	}

	/**
	 * A row counts as right when a correct answer is ticked or an incorrect one is left clear, and
	 * every row is marked whatever was ticked. With four answers, two of them correct, and only
	 * one correct one ticked, three rows are right, so the partially correct feedback is returned.
	 * Four right rows give correct, none gives incorrect. Each row's text must match an answer
	 * exactly, because the lookup result is used without a null check.
	 */
	public QuizFeedback checkAnswers(final ViewGroup quizAnswerViewList) {
		final int answerCount = quizAnswerViewList.getChildCount();
		int numberAnsweredCorrectly = 0;
		QuizQuestion currentQuestion = mQuestions.get(mCurrentQuestion);
		for (int i = 0; i < answerCount; i++) {
			QuizRelativeLayout answer = (QuizRelativeLayout) quizAnswerViewList
					.getChildAt(i);
			
			String answerText = ((TextView) answer
					.findViewById(R.id.single_quiz_answer_text)).getText()
					.toString();
			
			if (currentQuestion.getAnswerWithText(answerText)
					.isCorrect()) {
				if (answer.isChecked()) {
					numberAnsweredCorrectly++;
				}
				answer.setCorrect(true);
			}
			if (currentQuestion.getAnswerWithText(answerText)
					.isIncorrect()) {
				if (!answer.isChecked()) {
					numberAnsweredCorrectly++;
				}
				answer.setIncorrect(true);
			}
		}
		return (numberAnsweredCorrectly == answerCount) ? currentQuestion
				.getCorrectFeedback()
				: (numberAnsweredCorrectly > 0) ? currentQuestion
						.getPartiallyCorrectFeedback() : currentQuestion
						.getIncorrectFeedback();
	}
}

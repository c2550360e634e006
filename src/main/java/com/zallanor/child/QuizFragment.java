/*
 * Shows a multiple-choice quiz for a QuizScreen. It renders the question through the activity's
 * rich-text renderer and adds one tappable row per answer. Tapping a row flips its checkbox and
 * the row's own checked state together. The submit button then locks all rows, disables itself and
 * renders the feedback that the quiz computes from the answer container.
 */
package com.zallanor.child;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.zallanor.child.model.QuizAnswer;
import com.zallanor.child.model.QuizFeedback;
import com.zallanor.child.model.QuizTask;
import com.zallanor.child.model.screen.QuizScreen;
import com.zallanor.child.model.screen.Screen;
import com.zallanor.child.utility.QuizRelativeLayout;

import java.util.List;

/**
 * Lint is silenced because the fragment has a constructor with an argument. A fragment re-created
 * by the system goes through the no-argument one, which leaves mScreenContent null.
 */
@SuppressLint("ValidFragment")
public class QuizFragment extends SherlockFragment implements View.OnClickListener {

	private QuizTask mQuiz;
	/**
	 * Set once by checkAnswers and never cleared, so check and uncheck do nothing after a
	 * submission.
	 */
	private boolean mAnswersAreLocked = false;
	private Screen mScreenContent;
	/**
	 * Kept so that checkAnswers can find the submit button and the answer and feedback containers
	 * later.
	 */
	private View mQuizView;

	public QuizFragment() {
	}

	public QuizFragment(Screen screenContent) {
		mScreenContent = screenContent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mQuizView = inflater.inflate(R.layout.quiz_container, container, false);
		// Re-created by the system: the activity has read its screen again
		if (mScreenContent == null) mScreenContent = ((ScreenContentActivity) getActivity()).screenContent;
		// The cast needs a QuizScreen, and ScreenContentActivity.addSubTask adds this fragment
		// only for that type.
		mQuiz = ((QuizScreen) mScreenContent).getQuiz();
		((ScreenContentActivity)getActivity()).richTextRenderer.renderRichTextItems(mQuiz.getQuestionText(),  (ViewGroup)mQuizView.findViewById(R.id.quiz_question_text));
		TableLayout answerList = (TableLayout) mQuizView
				.findViewById(R.id.quiz_answer_container);
		List<QuizAnswer> answers = mQuiz.getQuestionAnswers();
		// Rows are appended in list order, so the container's children follow getQuestionAnswers.
		for (int i = 0; i < answers.size(); i++) {
			addAnswer(answers.get(i), answerList);
		}
		Button answerButton = (Button) mQuizView.findViewById(R.id.quiz_submit_button);
		answerButton.setOnClickListener(this);
		return mQuizView;
	}

	private void addAnswer(QuizAnswer quizAnswer, TableLayout answerList) {
		View quizAnswerView = getActivity().getLayoutInflater().inflate(
				R.layout.single_quiz_answer, null);
		TextView quizAnswerText = (TextView) quizAnswerView
				.findViewById(R.id.single_quiz_answer_text);
		quizAnswerText.setText(quizAnswer.getText());
		quizAnswerView.setOnClickListener(this);
		answerList.addView(quizAnswerView);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.quiz_submit_button) {
			checkAnswers();
		}
		// Answer rows all share one layout, so they are recognised by their tag. A tapped row
		// toggles from its checkbox's current state.
		if ("quiz_answer".equals(view.getTag())) {
			CheckBox chkstatus = (CheckBox) view
					.findViewById(R.id.single_quiz_answer_checkstatus);
			boolean status = chkstatus.isChecked();
			if (status) {
				uncheck(view);
			} else {
				check(view);
			}
		}
	}

	private void checkAnswers() {
		mAnswersAreLocked = true;
		Button answerButton = (Button) mQuizView.findViewById(R.id.quiz_submit_button);
		answerButton.setEnabled(false);
		// The whole answer container is handed to the quiz, which returns the feedback items
		// rendered below.
		QuizFeedback feedback = mQuiz
				.checkAnswers((ViewGroup) mQuizView.findViewById(R.id.quiz_answer_container));
		((ScreenContentActivity)getActivity()).richTextRenderer.renderRichTextItems(feedback.getFeedback(),  (ViewGroup)mQuizView.findViewById(R.id.feedback_container));
	}

	private void uncheck(View item) {
		if (!mAnswersAreLocked) {
			CheckBox checkBox = (CheckBox) item
					.findViewById(R.id.single_quiz_answer_checkstatus);
			// The checkbox and the row are set to the same state.
			checkBox.setChecked(false);
			((QuizRelativeLayout) item).setChecked(false);
		}
	}

	private void check(View item) {
		if (!mAnswersAreLocked) {
			CheckBox checkBox = (CheckBox) item
					.findViewById(R.id.single_quiz_answer_checkstatus);
			checkBox.setChecked(true);
			((QuizRelativeLayout) item).setChecked(true);
		}
	}

}

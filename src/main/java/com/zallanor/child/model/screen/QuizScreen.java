/*
 * Extends Screen with one QuizTask, held by reference through a setter and getter.
 */
package com.zallanor.child.model.screen;

import com.zallanor.child.model.QuizTask;

public class QuizScreen extends Screen {

	private QuizTask mQuiz;
	
	public void setQuiz(QuizTask quiz) {
		   mQuiz = quiz;
	   }
	   
   public QuizTask getQuiz() {
	   return mQuiz;
   }
	
}

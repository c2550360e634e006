/*
 * A RelativeLayout that holds three flags (checked, correct and incorrect) and exposes each as a
 * drawable state, so a state-list background can style a quiz answer. Each setter changes its flag
 * only when the value differs, then calls refreshDrawableState, which makes the framework call
 * onCreateDrawableState. Correct and incorrect stay exclusive because setting either one to true
 * clears the other. Only setChecked notifies the listener.
 */
package com.zallanor.child.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import com.zallanor.child.R;

public class QuizRelativeLayout extends RelativeLayout implements Checkable {
    private boolean mCorrect = false;
    private boolean mIncorrect = false; 
    private boolean mChecked = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    
    //Quiz Result States
    private static final int[] CHECKED_STATE_SET = {
        android.R.attr.state_checked
    };
    private static final int[] QUIZ_CORRECT_STATE = {
    	R.attr.state_correct
    };
    private static final int[] QUIZ_INCORRECT_STATE = {
    	R.attr.state_incorrect
    };
    
	/**
	 * This is the only constructor, so the view must be created from a layout.
	 */
	public QuizRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	
    @Override
    public boolean isChecked() {
        return mChecked;
    }
    
    public boolean isIncorrect() {
    	return mIncorrect;
    }
    
    public boolean isCorrect() {
    	return mCorrect;
    }
    
    public void setCorrect(boolean b) {
        // Setting false leaves mIncorrect unchanged, so both flags can end up false.
        if (b != mCorrect) {
        	mCorrect = b;
        	
        	//Unset it if we became correct
        	if(mCorrect) {
            	mIncorrect = false;
            }
        	
        	refreshDrawableState();
        }
    }
    
    public void setIncorrect(boolean b) {
        if (b != mIncorrect) {
        	mIncorrect = b;
        	
        	//Unset it if we became incorrect
        	if(mIncorrect) {
        		mCorrect = false;
            }
        	
        	refreshDrawableState();
        }
    }

    @Override
    public void setChecked(boolean b) {
        if (b != mChecked) {
            mChecked = b;
            refreshDrawableState();

            // The listener fires only on a real change, after the drawable state has been
            // refreshed.
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
            }
        }
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves three extra slots, one for each state merged below, so every merge fits in the
        // array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 3);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        if (isCorrect()) {
        	mergeDrawableStates(drawableState, QUIZ_CORRECT_STATE);
        }
        if (isIncorrect()) {
        	mergeDrawableStates(drawableState, QUIZ_INCORRECT_STATE);
        }
        
        return drawableState;
    }
    
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public static interface OnCheckedChangeListener {
        void onCheckedChanged(View checkableView, boolean isChecked);
    }
}

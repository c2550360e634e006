/*
 * A RelativeLayout that keeps a checked flag and reports it as the platform's checked drawable
 * state, so state-list drawables follow it. setChecked and toggle refresh the drawable state,
 * which leads to onCreateDrawableState.
 */
package com.zallanor.child.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

// The root of a checklist row, checked with its check box
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {
    private boolean mChecked = false;

    private static final int[] CHECKED_STATE_SET = {
        android.R.attr.state_checked
    };

	public CheckableRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean b) {
        // Skips the drawable refresh when the value does not change.
        if (b != mChecked) {
            mChecked = b;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room for the single checked state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}

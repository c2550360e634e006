/*
 * Shows a heading's text in a bold text view at size 20, which setTextSize reads as scaled pixels.
 * The view is kept in mView for getView.
 */
package com.zallanor.child.view;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.zallanor.child.model.richtextitem.ContentHeading;

public class ContentHeadingView extends ContentTextView {

	public void buildView(ContentHeading item, Context ctx) {
		TextView textView = textView(item.getTextItem(), ctx);
		textView.setTypeface(Typeface.DEFAULT_BOLD);
		textView.setTextSize(20);
		mView = textView;
	}
}

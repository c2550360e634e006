/*
 * Describes one styled character range and applies it to a SpannableStringBuilder as a bold or
 * italic StyleSpan.
 */
package com.zallanor.child.model.richtextitem;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

public class ContentAttribute {

	enum StyleFormat {LISTITEM, BOLD, ITALIC}
	 
	StyleFormat mFormat; 
	int mStart;
	int mLength;

	public SpannableStringBuilder span (
			SpannableStringBuilder textItem){

		// LISTITEM matches neither branch, so it adds no span and the builder comes back
		// unchanged.
		if (mFormat.equals(StyleFormat.BOLD)){
			// The span runs from start up to start+length exclusive, e.g. start 3 and length 4
			// styles characters 3 to 6.
			textItem.setSpan(new StyleSpan(Typeface.BOLD), mStart, (mStart + mLength), 0);
		}
		else if (mFormat.equals(StyleFormat.ITALIC)){
			textItem.setSpan(new StyleSpan(Typeface.ITALIC), mStart, (mStart + mLength), 0);
 		}
		return textItem; 
	}
	
	public ContentAttribute() {
		
	}
	
	public ContentAttribute(StyleFormat format, int startCharacter,
			int length) {
		mFormat = format;
		mStart = startCharacter;
		mLength = length;
	}
	
}

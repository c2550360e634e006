/*
 * Puts a bullet character and a space before the item's formatted text, keeping any spans the text
 * carries. The result is shown in a plain text view.
 */
package com.zallanor.child.view;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.zallanor.child.model.richtextitem.ContentText;

// A formatted text with a leading bullet
public class ContentBulletView extends ContentTextView {

	@Override
	public void buildView(ContentText item, Context ctx) {
		mView = textView(new SpannableStringBuilder("\u2022 ").append(item.getTextItem()), ctx);
	}
}

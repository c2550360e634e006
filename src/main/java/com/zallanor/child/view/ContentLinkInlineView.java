package com.zallanor.child.view;

import android.content.Context;

import com.zallanor.child.model.richtextitem.ContentLink;

// A link in the rich text; tapping it opens its page in the web view
public class ContentLinkInlineView extends ContentTextView {

	public void buildView(ContentLink item, Context ctx) {
		mView = webLinkView(item, ctx);
	}
}

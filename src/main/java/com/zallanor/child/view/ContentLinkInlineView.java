package com.zallanor.child.view;

import android.content.Context;
import android.view.View;

import com.zallanor.child.ScreenContentActivity;
import com.zallanor.child.model.richtextitem.ContentLink;

// A link in the rich text; tapping it opens its page in the web view
public class ContentLinkInlineView extends ContentTextView {

	public void buildView(final ContentLink item, final Context ctx) {
		mView = linkView(item.getLinkText(), ctx, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ScreenContentActivity) ctx).startWebView(item.getLinkHref());
			}
		});
	}
}

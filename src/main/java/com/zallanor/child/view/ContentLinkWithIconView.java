package com.zallanor.child.view;

import android.content.Context;
import android.widget.TextView;

import com.zallanor.child.model.richtextitem.ContentItem;
import com.zallanor.child.model.richtextitem.ContentLink;

// An additional link, led by its icon where it has one; tapping it opens its page in the web view
public class ContentLinkWithIconView extends ContentTextView {

	public void buildView(ContentItem item, Context ctx) {
		ContentLink link = (ContentLink) item;
		TextView textView = webLinkView(link, ctx);
		if (link.getLinkImage() != null) {
			textView.setCompoundDrawablesWithIntrinsicBounds(
					ImageDrawable.getImageAsDrawableFromUrl(link.getLinkImage(), ctx), null, null, null);
		}
		mView = textView;
	}
}

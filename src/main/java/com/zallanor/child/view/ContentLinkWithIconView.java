package com.zallanor.child.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zallanor.child.ScreenContentActivity;
import com.zallanor.child.model.richtextitem.ContentItem;
import com.zallanor.child.model.richtextitem.ContentLink;

// An additional link, led by its icon where it has one; tapping it opens its page in the web view
public class ContentLinkWithIconView extends ContentTextView {

	public void buildView(ContentItem item, final Context ctx) {
		final ContentLink link = (ContentLink) item;
		TextView textView = linkView(link.getLinkText(), ctx, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((ScreenContentActivity) ctx).startWebView(link.getLinkHref());
			}
		});
		if (link.getLinkImage() != null) {
			textView.setCompoundDrawablesWithIntrinsicBounds(
					ImageDrawable.getImageAsDrawableFromUrl(link.getLinkImage(), ctx), null, null, null);
		}
		mView = textView;
	}
}

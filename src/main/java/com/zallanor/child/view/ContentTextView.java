package com.zallanor.child.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.zallanor.child.AppActivity;
import com.zallanor.child.model.richtextitem.ContentLink;
import com.zallanor.child.model.richtextitem.ContentText;

// Shows a formatted text of the rich text; the other content views build on it
public class ContentTextView {

	protected View mView;

	public void buildView(ContentText item, Context ctx) {
		mView = textView(item.getTextItem(), ctx);
	}

	public View getView() {
		return mView;
	}

	protected TextView textView(CharSequence text, Context ctx) {
		TextView textView = new TextView(ctx);
		textView.setText(text);
		return textView;
	}

	// An underlined text that does something when tapped
	protected TextView linkView(CharSequence text, Context ctx, View.OnClickListener listener) {
		TextView textView = textView(text, ctx);
		textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		textView.setOnClickListener(listener);
		return textView;
	}

	// A link's text; tapping it opens the link's page in the web view
	protected TextView webLinkView(final ContentLink link, final Context ctx) {
		return linkView(link.getLinkText(), ctx, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((AppActivity) ctx).startWebView(link.getLinkHref());
			}
		});
	}
}

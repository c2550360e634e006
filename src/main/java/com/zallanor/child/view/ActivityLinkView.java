package com.zallanor.child.view;

import android.content.Context;
import android.view.View;

import com.zallanor.child.AppActivity;
import com.zallanor.child.model.ActivityItem;

// A link to another screen of the app, opened as the menus open it
public class ActivityLinkView extends ContentTextView {

	public void buildView(final ActivityItem item, final Context ctx) {
		mView = linkView(item.getTitle(), ctx, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((AppActivity) ctx).startActivityForMenuItem(item, ctx, true);
			}
		});
	}
}

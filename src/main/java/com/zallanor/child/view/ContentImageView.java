package com.zallanor.child.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.zallanor.child.ScreenZoomingImageActivity;
import com.zallanor.child.model.richtextitem.ContentImage;

// An image of the rich text; tapping it opens it in the zooming image screen
public class ContentImageView {

	private ImageView mView;

	public void buildView(final ContentImage item, final Context ctx) {
		mView = new ImageView(ctx);
		mView.setAdjustViewBounds(true);
		mView.setImageDrawable(ImageDrawable.getImageAsDrawableFromUrl(item.getImageURL(), ctx));
		mView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ctx, ScreenZoomingImageActivity.class);
				//Carry on this screen's extras, so the image screen has the manifest for its menu
				intent.putExtras(((Activity) ctx).getIntent());
				intent.putExtra("image", item.getImageURL());
				ctx.startActivity(intent);
			}
		});
	}

	public View getView() {
		return mView;
	}
}

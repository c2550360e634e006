package com.zallanor.child;

import android.content.Context;
import android.view.ViewGroup;

import com.zallanor.child.model.ActivityItem;
import com.zallanor.child.model.richtextitem.ContentHeading;
import com.zallanor.child.model.richtextitem.ContentImage;
import com.zallanor.child.model.richtextitem.ContentItem;
import com.zallanor.child.model.richtextitem.ContentLink;
import com.zallanor.child.model.richtextitem.ContentListitem;
import com.zallanor.child.model.richtextitem.ContentText;
import com.zallanor.child.view.ActivityLinkView;
import com.zallanor.child.view.ContentBulletView;
import com.zallanor.child.view.ContentHeadingView;
import com.zallanor.child.view.ContentImageView;
import com.zallanor.child.view.ContentLinkInlineView;
import com.zallanor.child.view.ContentLinkWithIconView;
import com.zallanor.child.view.ContentTextView;

import java.util.List;

/**
 * Turns content items into views appended to a container. Each item gives one view, except a list,
 * which gives one view per entry.
 */
public class RichTextRenderer {

	/**
	 * This context is passed to every view's buildView. The activities create this renderer with
	 * themselves as the context.
	 */
	protected Context mCtx;
	
	public RichTextRenderer(Context ctx) {
		mCtx = ctx;
	}
	
	/**
	 * A null list renders nothing. An item matching none of the types is skipped silently. The
	 * branches are tested in order, so a class that matches more than one takes the first.
	 */
	void renderRichTextItems(List<ContentItem> contentItems, ViewGroup richTextContainer) {
		
		
		if (contentItems != null) {
			for (int i = 0; i < contentItems.size(); i++) {
				// Pick the view type matching the concrete content item
				ContentItem contentItem = contentItems.get(i);
				if (contentItem instanceof ContentListitem) {
					displayContentlist((ContentListitem) contentItem,richTextContainer);
				} else if (contentItem instanceof ContentText) {
					displayTextItem((ContentText) contentItem,richTextContainer);
				} else if (contentItem instanceof ContentImage) {
				
					displayImageItem((ContentImage) contentItem,richTextContainer);
				} else if (contentItem instanceof ContentLink) {
					// Links in rich content always get the inline view. The icon style is drawn
					// only where a caller asks for it through displayLinkItem.
					displayInlineLinkItem((ContentLink) contentItem,richTextContainer);
				} else if (contentItem instanceof ActivityItem) {
					displayInlineActivityItem((ActivityItem) contentItem, richTextContainer);
				}
				 else if (contentItem instanceof ContentHeading) {
					 displayHeaderItem((ContentHeading)contentItem,richTextContainer);
				 }

			}
		}
	}

	
	void displayInlineActivityItem(ActivityItem contentItem, ViewGroup richTextContainer) {
		ActivityLinkView view = new ActivityLinkView();
		view.buildView(contentItem, mCtx);
		richTextContainer.addView(view.getView());
		
	}

	/**
	 * Each entry becomes its own ContentText that carries the list's attributes and is drawn as a
	 * bullet row. A list with zero entries adds nothing.
	 */
	void displayContentlist(ContentListitem contentItem, ViewGroup richTextContainer) {
		for (int i = 0; i < contentItem.getCountOfListitems(); i++) {
			ContentText listItemText = new ContentText();
			listItemText.setFormattedText(contentItem.getTextForListItem(i));
			listItemText.setAttributes(contentItem.getAttributes());
			displayBulletedItem(listItemText, richTextContainer);

		}
	}

	/**
	 * Display the image.
	 *
	 * @param item
	 *            the image item to render
	 * @param richTextContainer
	 *            the container the image view is added to
	 */
	protected void displayImageItem(ContentImage item, ViewGroup richTextContainer)
	{
		ContentImageView imageView = new ContentImageView();
		imageView.buildView(item, mCtx);
		richTextContainer.addView(imageView.getView());
	}

	/**
	 * Display the formatted Text
	 *
	 * @param item
	 *            the formatted text to render
	 * @param richTextContainer
	 *            the container the text view is added to
	 */
	protected void displayTextItem(ContentText item,ViewGroup richTextContainer)
	{
		ContentTextView textView= new ContentTextView();
		textView.buildView(item,mCtx);
		richTextContainer.addView(textView.getView());
	}

	protected void displayHeaderItem(ContentHeading item,ViewGroup richTextContainer)
	{
			ContentHeadingView textView = new ContentHeadingView();
			textView.buildView(item, mCtx);
			richTextContainer.addView(textView.getView());
	}

	/**
	 * Display a link, fitting seamlessly into the formatted text.
	 * @param item the link to render
	 */
	protected void displayInlineLinkItem(ContentLink item, ViewGroup richTextContainer) {
		ContentLinkInlineView linkView = new ContentLinkInlineView();
		linkView.buildView(item, mCtx);
		richTextContainer.addView(linkView.getView());
	}
	
	/**
	 * Display a link with a leading icon.
	 * @param item the link to render
	 */
	protected void displayLinkItem(ContentLink item, ViewGroup richTextContainer) {
		// renderRichTextItems never reaches this method. ScreenAboutActivity calls it directly for
		// its links.
		ContentLinkWithIconView linkView = new ContentLinkWithIconView();
		linkView.buildView(item, mCtx);
		richTextContainer.addView(linkView.getView());
	}

	/**
	 * Display a formatted text with a leading "bullet" or "minus" or whatever the style
	 * @param item the formatted text to render
	 */
	protected void displayBulletedItem(ContentText item, ViewGroup richTextContainer)
	{
		ContentBulletView bulletView = new ContentBulletView();
		bulletView.buildView(item, mCtx);
		richTextContainer.addView(bulletView.getView());

	}
	

}

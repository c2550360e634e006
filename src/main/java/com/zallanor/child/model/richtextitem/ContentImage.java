package com.zallanor.child.model.richtextitem;

// An image of the rich text, named by its file in the assets
public class ContentImage implements ContentItem {

	private String imageURL;

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}
}

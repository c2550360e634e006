package com.zallanor.child.model.richtextitem;

// basic content item that might have a bit of rich text formatting

public interface ContentItem  {
}

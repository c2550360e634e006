package com.zallanor.child.model.richtextitem;

import android.text.SpannableStringBuilder;

import com.zallanor.child.ProgrammerError;

import java.util.ArrayList;
import java.util.List;

/**
 * Text whose LISTITEM attributes mark the character ranges of separate list entries.
 */
public class ContentListitem extends ContentText {
	
	// LISTITEM attributes of the text, collected on first count
	private List<ContentAttribute> mBulletAttributes;
	
	
	public int getCountOfListitems() {
		// Collected once. Attributes changed afterwards are not picked up, and mAttributes must be
		// non-null here.
		if (mBulletAttributes == null) { 
			
			mBulletAttributes = new ArrayList<ContentAttribute>();
			for (int i = 0; i < mAttributes.size(); i++) {
				// Entries keep the order of the attribute list, which sets the list item indexes.
				if (mAttributes.get(i).mFormat == ContentAttribute.StyleFormat.LISTITEM) mBulletAttributes.add(mAttributes.get(i));
			}
			return mBulletAttributes.size();
		}
		else {
			return mBulletAttributes.size();
		}
	}
	
	/**
	 * Call getCountOfListitems first to populate the list item array.
	 * 
	 * @param listItem
	 * @return the formatted text of the list item
	 */
	public SpannableStringBuilder getTextForListItem(int listItem) {
		// Only the upper bound is checked. A negative index makes the list throw
		// IndexOutOfBoundsException, and calling before getCountOfListitems hits a null list.
		if (listItem >= mBulletAttributes.size()) {
			throw new ProgrammerError ("Trying to access a list item that doesn't exist");
		}
		ContentAttribute bullet = mBulletAttributes.get(listItem);
		
		SpannableStringBuilder item = getTextItem();
		// Cuts from the styled text, so bold and italic spans inside the range carry over. For
		// example, start 10 and length 5 gives characters 10 to 14.
		SpannableStringBuilder returnString = (SpannableStringBuilder) item.subSequence(bullet.mStart, bullet.mStart + bullet.mLength);
		return returnString;
	}
	
}

/*
 * Declares an empty class in the attributes package with no members at all.
 */
package com.zallanor.child.model.attributes;

public class TextAttribute {
}

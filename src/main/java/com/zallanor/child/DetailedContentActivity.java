/*
 * Behaves exactly as ScreenContentActivity does, under its own activity class.
 */
package com.zallanor.child;

public class DetailedContentActivity extends ScreenContentActivity {

}

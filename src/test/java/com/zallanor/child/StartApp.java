package com.zallanor.child;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host (here Robolectric) does: the launcher, ScreenSplashActivity,
 * its 2 s delay, then the screen it opens; prints the rows of the home screen's list.
 * Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(ScreenSplashActivity.class).setup().get();
		// The splash opens its next screen only after 2 s of looper time.
		shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent intent = shadowOf(splash).getNextStartedActivity();
		// forName returns Class<?>, so the cast to Class<Activity> is unchecked.
		@SuppressWarnings("unchecked")
		Class<Activity> home = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(home, intent).setup().get();

		ListView list = (ListView) activity.findViewById(android.R.id.list);
		ListAdapter adapter = list.getAdapter();
		System.out.println(activity.getClass().getSimpleName() + ", " + adapter.getCount() + " rows:");
		for (int i = 0; i < adapter.getCount(); i++) {
			System.out.println("  " + i + ": " + texts(adapter.getView(i, null, list)));
		}
	}

	// The texts the row shows
	private static String texts(View view) {
		// Hidden views add nothing, so a row prints only what a user would see.
		if (view.getVisibility() != View.VISIBLE) return "";
		// Each text is followed by a space, so "Theory" prints as "Theory ".
		if (view instanceof TextView) return ((TextView) view).getText() + " ";
		String texts = "";
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Children are walked depth first, which gives the texts in layout order.
				texts += texts(((ViewGroup) view).getChildAt(i));
			}
		}
		return texts;
	}
}

package com.zallanor.child;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

// Runs the app as a user does: from its launcher, tapping the real views
class AppRun {

	// The splash screen, its 2 s, then the home screen it opens
	static ScreenHomeActivity home() {
		Activity splash = Robolectric.buildActivity(ScreenSplashActivity.class).setup().get();
		// The splash starts the home screen only after 2 s of main-looper time; with less, no
		// intent has been started and next fails.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return (ScreenHomeActivity) next(splash);
	}

	// Builds the activity that this one started, with the intent it started it with
	static Activity next(Activity from) {
		// Taking the intent removes it, so each started activity is built only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		try {
			// The class is read back from the intent's component, so any screen type is built with
			// the extras it was sent.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	// The same screen opened again, then re-created by the system as after a rotation
	static Activity recreated(Activity screen) {
		// recreate passes the saved instance state to the new instance, as the system does after a
		// rotation.
		return Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup().recreate().get();
	}

	static void tapRow(ListView list, int position) {
		// A null convertView makes the adapter build a fresh row; position doubles as the item id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static ListView screenList(Activity screen) {
		return (ListView) screen.findViewById(android.R.id.list);
	}

	// Home rows: 0 header, 1 learning outcomes, 2 Theory (P02), 3 Ages and stages (P03), 4 About, 5 Coming soon, 6 footer
	static Activity fromHome(int row) {
		ScreenHomeActivity home = home();
		tapRow(screenList(home), row);
		return next(home);
	}

	static void tapActionBar(AppActivity activity, int buttonId) {
		activity.getSupportActionBar().getCustomView().findViewById(buttonId).performClick();
	}

	static ListView openDrawer(AppActivity activity) {
		// The menu list can be looked up only after the action bar's menu button has opened the
		// drawer.
		tapActionBar(activity, R.id.layout_menu_button);
		return (ListView) activity.findViewById(R.id.menu_list);
	}

	// Drawer rows: 0 Welcome, 1 About, 2 Theory, 3 P03, 4 P04 checklist, 5 P06 quiz, 6 P07 flowchart
	static ScreenContentActivity fromDrawer(int row) {
		ScreenHomeActivity home = home();
		tapRow(openDrawer(home), row);
		return (ScreenContentActivity) next(home);
	}
}

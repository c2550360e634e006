/*
 * Drives the app from its splash screen with Robolectric, one test per user job, using AppRun to
 * start screens, tap list rows and open the drawer. Each test then checks the views, intents,
 * dialogs, database rows or log lines that the job should produce. The main looper runs on a
 * virtual clock, so delays such as the splash's are reached by idling it rather than by waiting.
 * Counts, titles and screen ids asserted here come from the screen data that AppManager loads, so
 * changing that data changes these expectations.
 */
package com.zallanor.child;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.actionbarsherlock.view.ActionMode;
import com.zallanor.child.database.DBOFavourites;
import com.zallanor.child.model.ActivityItem;
import com.zallanor.child.model.screen.CheckListScreen;
import com.zallanor.child.model.screen.FlowchartScreen;
import com.zallanor.child.model.screen.HomeScreen;
import com.zallanor.child.model.screen.LearningOutcomeScreen;
import com.zallanor.child.model.screen.ManifestScreen;
import com.zallanor.child.model.screen.MenuNavGroup;
import com.zallanor.child.model.screen.QuizScreen;
import com.zallanor.child.model.screen.Screen;
import com.zallanor.child.service.AppManager;
import com.zallanor.child.utility.CheckableRelativeLayout;
import com.zallanor.child.utility.QuizRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

import static com.zallanor.child.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

// One test a job of JOBS.md, each run from the app's start
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * Casts to TextView, so pass only a TextView or a subclass such as Button; any other view
	 * throws ClassCastException.
	 */
	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/**
	 * Shorthand for reading the text of a screen's view by its id.
	 */
	private static String text(Activity activity, int id) {
		return text(activity.findViewById(id));
	}

	@Test
	public void job1_splashOpensTheHomeScreenAfterTwoSeconds() {
		// The first child of the content root is the splash's title view.
		Activity splash = Robolectric.buildActivity(ScreenSplashActivity.class).setup().get();
		assertEquals("Child Development", text(((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0)));
		// After 1 s of virtual time nothing has started yet, so the delay is longer than 1 s; peek
		// leaves any queued intent in place for the next check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(splash).peekNextStartedActivity());

		// A second 1 s brings the total to 2 s, when the home intent is queued;
		// getNextStartedActivity takes it off the queue.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(ScreenHomeActivity.class.getName(), intent.getComponent().getClassName());
		// The home intent carries the screen id and a parcelable manifest screen for the drawer's
		// navigation.
		assertEquals("P01", intent.getStringExtra("screenID"));
		assertEquals("navigation", ((ManifestScreen) intent.getParcelableExtra("manifest")).getNavigationID());
		// The splash finishes itself once home starts, so it does not stay under home in the back
		// stack.
		assertTrue(splash.isFinishing());

		// A manifest screen keeps its screen data through a Parcel
		ManifestScreen manifest = new ManifestScreen("P01", "Home", "", "", "",
				new AppManager().getContentsFromFile(splash, "navigation").getScreenMenuItems(), "");
		// The parcel is rewound to position 0 after writing because createFromParcel reads from
		// the current position; without the rewind it would read past the written data.
		Parcel parcel = Parcel.obtain();
		manifest.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		ManifestScreen copy = ManifestScreen.CREATOR.createFromParcel(parcel);
		assertEquals("Home", copy.getScreenTitle());
		// Entry 2 of the navigation is the Theory group, and its item 1 is P04, matching the
		// drawer, where Theory is row 2, followed by P03 at row 3 and P04 at row 4.
		MenuNavGroup theory = copy.getScreenMenuItems().get(2);
		assertTrue(theory.isGroup());
		assertEquals("P04", theory.getMenuItems().get(1).getScreenId());
	}

	@Test
	public void job2_homeListShowsItsItemsAndOpensThem() {
		ScreenHomeActivity home = home();
		ListView list = screenList(home);
		// Seven rows: a header at 0, five items and a footer at 6.
		assertEquals(7, list.getAdapter().getCount());
		View row = list.getAdapter().getView(3, null, list);
		assertEquals("Ages and stages", text(row.findViewById(R.id.textView_menu_text)));
		// The P03 row shows the empty drawable where an icon would go.
		assertEquals(R.drawable.empty, shadowOf(((ImageView) row.findViewById(R.id.imageView_menu_icon)).getDrawable()).getCreatedFromResId());

		// Header and footer start nothing when tapped; one check after both taps covers the two.
		tapRow(list, 0);
		tapRow(list, 6);
		assertNull(shadowOf(home).getNextStartedActivity());

		// The activity class is chosen from the row's screen type; for P03 it is
		// DetailedContentActivity.
		tapRow(list, 3);
		Activity content = next(home);
		assertTrue(content instanceof DetailedContentActivity);
		assertEquals("P03", ((AppActivity) content).getScreenId());
	}

	@Test
	public void job3_drawerListsTheNavigationAndOpensItsScreens() {
		ScreenHomeActivity home = home();
		ListView menu = openDrawer(home);
		// The menu button in the action bar's custom view opens the drawer, so its list is shown.
		assertTrue(menu.isShown());
		assertEquals(7, menu.getAdapter().getCount());
		View welcome = menu.getAdapter().getView(0, null, menu);
		assertEquals("Welcome", text(welcome.findViewById(R.id.textView_menu_item)));
		assertEquals(R.drawable.navigation_welcome, shadowOf(((ImageView) welcome.findViewById(R.id.imageView_icon)).getDrawable()).getCreatedFromResId());

		// The favourites tab swaps the drawer list to the stored favourites, none yet in this run,
		// so 0 rows; the index tab brings back the 7 navigation rows.
		home.findViewById(R.id.button_menu_favs).performClick();
		assertEquals(0, menu.getAdapter().getCount());
		home.findViewById(R.id.button_menu_index).performClick();
		assertEquals(7, menu.getAdapter().getCount());

		// The first back only closes the open drawer and keeps home running; the second, with the
		// drawer closed, finishes home.
		home.onBackPressed();
		assertFalse(menu.isShown());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());

		// Drawer row 2 is the Theory group, which opens the grouped index rather than a content
		// screen.
		tapRow(openDrawer(home), 2);
		assertTrue(next(home) instanceof ScreenGroupedIndexActivity);
	}

	@Test
	public void job4_starAddsAndRemovesAFavourite() {
		Activity content = fromHome(3);
		ImageView star = (ImageView) content.findViewById(R.id.button_fav_icon);
		// Tapping the star stores P03 as a favourite and switches the star to the selected
		// drawable.
		star.performClick();
		assertEquals(R.drawable.icon_fav_selected, shadowOf(star.getDrawable()).getCreatedFromResId());

		// A fresh activity built from the same intent shows the star selected, so the favourite is
		// read back from storage, not kept only in the first view.
		Activity reopened = Robolectric.buildActivity(DetailedContentActivity.class, content.getIntent()).setup().get();
		assertEquals(R.drawable.icon_fav_selected, shadowOf(((ImageView) reopened.findViewById(R.id.button_fav_icon)).getDrawable()).getCreatedFromResId());
		ListView menu = openDrawer((AppActivity) reopened);
		// P03 is the only favourite, so it is row 0 of the favourites list, and tapping it opens
		// P03 again.
		reopened.findViewById(R.id.button_menu_favs).performClick();
		assertEquals("Ages and stages", ((ActivityItem) menu.getAdapter().getItem(0)).getTitle());
		tapRow(menu, 0);
		assertEquals("P03", ((AppActivity) next(reopened)).getScreenId());

		((ImageView) reopened.findViewById(R.id.button_fav_icon)).performClick();
		// The star on the reopened screen was tapped once more, so P03 is no longer bookmarked;
		// the check goes straight to the database, which must be opened before the query and
		// closed after.
		DBOFavourites favourites = new DBOFavourites(content);
		favourites.open();
		assertFalse(favourites.checkIsUserBookmark("P03"));
		favourites.close();
	}

	@Test
	public void job5_contentScreenShowsItsRichTextAndSections() {
		Activity content = fromHome(3);
		assertEquals("Ages and stages", text(content, R.id.textView_content_title));
		assertEquals("How young children grow.", text(content, R.id.startText));
		// The seven children follow the order of the items: heading, formatted text, two bullet
		// rows from one list item with two entries, image, web link and activity link.
		ViewGroup rich = (ViewGroup) content.findViewById(R.id.table_layout_content);
		assertEquals(7, rich.getChildCount());
		assertEquals("The early years", text(rich.getChildAt(0)));
		// The formatted text keeps its 2 style spans, bold and italic.
		Spanned spanned = (Spanned) ((TextView) rich.getChildAt(1)).getText();
		assertEquals(2, spanned.getSpans(0, spanned.length(), StyleSpan.class).length);
		assertEquals("\u2022 Smiling", text(rich.getChildAt(2)));
		assertEquals("\u2022 Walking", text(rich.getChildAt(3)));
		assertNotNull(((ImageView) rich.getChildAt(4)).getDrawable());
		assertEquals("Read the guidance", text(rich.getChildAt(5)));
		assertEquals("Try the checklist", text(rich.getChildAt(6)));
		assertEquals("Activities", text(content, R.id.additionalActivitiesTitle));
		assertEquals("Making a referral", text(((ViewGroup) content.findViewById(R.id.table_layout_activities)).getChildAt(1)));
		assertEquals("Further reading", text(content, R.id.additional_links_heading));
		assertEquals("Reading list", text(((ViewGroup) content.findViewById(R.id.table_layout_links)).getChildAt(0)));
		assertEquals("That is the end of this section.", text(content, R.id.endText));

		// Child 6 is the activity link, which opens P04 in the same way the menus do.
		rich.getChildAt(6).performClick();
		assertEquals("P04", ((AppActivity) next(content)).getScreenId());
		// The back button in the action bar finishes the content screen.
		tapActionBar((AppActivity) content, R.id.layout_back_button);
		assertTrue(content.isFinishing());

		// Drawer row 6, the P07 flowchart, has no activities or links, so those sections are GONE
		// rather than shown empty.
		Activity flowchart = fromDrawer(6);
		assertEquals(View.GONE, flowchart.findViewById(R.id.additionalActivitiesTitle).getVisibility());
		assertEquals(View.GONE, flowchart.findViewById(R.id.table_layout_activities).getVisibility());
		assertEquals(View.GONE, flowchart.findViewById(R.id.table_layout_links).getVisibility());
	}

	@Test
	public void job6_nextGoesOnInTheDrawersOrderAndBackFromTheLast() {
		Activity content = fromHome(3);
		// The next button names the screen that follows P03 in the drawer's order, the P04
		// checklist.
		assertEquals("Observation checklist", text(content, R.id.textView_next_btn_text));
		content.findViewById(R.id.textView_next_btn_text).performClick();
		assertEquals("P04", ((AppActivity) next(content)).getScreenId());

		// After the P06 quiz comes P07, the last screen in the drawer's order, so its button names
		// the screen it came from and finishes instead of starting another.
		Activity quiz = fromDrawer(5);
		quiz.findViewById(R.id.textView_next_btn_text).performClick();
		Activity last = next(quiz);
		assertEquals("P07", ((AppActivity) last).getScreenId());
		assertEquals("Back to Check your understanding", text(last, R.id.textView_next_btn_text));
		last.findViewById(R.id.textView_next_btn_text).performClick();
		assertTrue(last.isFinishing());
	}

	@Test
	public void job7_groupedIndexListsItsItemsAndOpensThem() {
		Activity index = fromHome(2);
		ListView list = screenList(index);
		// Row 0 is a header with the group's title, and rows 1 onwards are the group's screens
		// P03, P04, P06 and P07, so row 3 is P06.
		assertEquals("Theory", text(list.getAdapter().getView(0, null, list).findViewById(R.id.textView_home_description)));
		assertEquals("Check your understanding", text(list.getAdapter().getView(3, null, list).findViewById(R.id.textView_menu_text)));
		tapRow(list, 3);
		assertEquals("P06", ((AppActivity) next(index)).getScreenId());

		// Back on the index with the drawer open only closes the drawer and leaves the screen
		// running.
		assertTrue(openDrawer((AppActivity) index).isShown());
		index.onBackPressed();
		assertFalse(index.isFinishing());
	}

	@Test
	public void job8_learningOutcomesAreBulleted() {
		Activity outcomes = fromHome(1);
		assertTrue(outcomes instanceof LearningOutcomesContentActivity);
		ViewGroup rich = (ViewGroup) outcomes.findViewById(R.id.table_layout_content);
		// Each learning outcome is its own row, led by a bullet (U+2022) and a space.
		assertEquals("\u2022 Describe the stages of child development", text(rich.getChildAt(0)));
		assertEquals("\u2022 Recognise when a child needs support", text(rich.getChildAt(1)));
	}

	@Test
	public void job9_checklistAddsChecksDeletesAndKeepsItsItems() throws Exception {
		ScreenContentActivity screen = fromDrawer(4);
		assertEquals("Note what you look for during a visit.", text(screen, R.id.check_list_text));
		ViewGroup items = (ViewGroup) screen.findViewById(R.id.check_list_values);
		EditText input = (EditText) screen.findViewById(R.id.check_list_input);
		View add = screen.findViewById(R.id.add_check_list_item_button);
		// Add with an empty input adds no row.
		add.performClick();
		assertEquals(0, items.getChildCount());
		input.setText("Sleep");
		add.performClick();
		input.setText("Play");
		add.performClick();
		// New items go in at the top, so Play, added last, is child 0.
		assertEquals("Play", text(items.getChildAt(0).findViewById(R.id.single_check_list_text)));

		// Each tap toggles both the row's checkbox and the checkable row itself: checked,
		// unchecked, then checked again.
		View play = items.getChildAt(0);
		play.performClick();
		assertTrue(((CheckBox) play.findViewById(R.id.single_check_list_checkstatus)).isChecked());
		assertTrue(((CheckableRelativeLayout) play).isChecked());
		play.performClick();
		assertFalse(((CheckBox) play.findViewById(R.id.single_check_list_checkstatus)).isChecked());
		play.performClick();
		// Sleep, now child 1, is checked too, and the uncheck button then clears its box.
		items.getChildAt(1).performClick();
		screen.findViewById(R.id.uncheck_checklist).performClick();
		assertFalse(((CheckBox) items.getChildAt(1).findViewById(R.id.single_check_list_checkstatus)).isChecked());

		// A long press selects the row and starts an action mode; the test reads the fragment's
		// private mActionMode field by reflection and runs its delete item directly, which removes
		// the selected Play row and leaves 1.
		play.performLongClick();
		assertTrue(play.isSelected());
		ChecklistFragment fragment = (ChecklistFragment) screen.getSupportFragmentManager().findFragmentById(R.id.table_layout_content);
		Field mode = ChecklistFragment.class.getDeclaredField("mActionMode");
		mode.setAccessible(true);
		((ActionMode) mode.get(fragment)).getMenu().performIdentifierAction(R.id.menu_delete, 0);
		assertEquals(1, items.getChildCount());
		// Sleep is checked again before the pause, so the saved state has it checked.
		items.getChildAt(0).performClick();

		// Pausing the screen saves the checklist, and a new activity built from the same intent
		// reloads it: 1 row, Sleep, checked.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
		Activity reopened = Robolectric.buildActivity(ScreenContentActivity.class, screen.getIntent()).setup().get();
		items = (ViewGroup) reopened.findViewById(R.id.check_list_values);
		assertEquals(1, items.getChildCount());
		assertEquals("Sleep", text(items.getChildAt(0).findViewById(R.id.single_check_list_text)));
		assertTrue(((CheckBox) items.getChildAt(0).findViewById(R.id.single_check_list_checkstatus)).isChecked());
		// After recreation the content area holds exactly one checklist view, not one per
		// creation, and it still shows Sleep.
		ViewGroup rotated = (ViewGroup) recreated(reopened).findViewById(R.id.table_layout_content);
		assertEquals(1, rotated.getChildCount());
		assertEquals("Sleep", text(rotated.findViewById(R.id.single_check_list_text)));
		// Clear empties the list; after Sleep is added again, reset empties it too.
		reopened.findViewById(R.id.clear_checklist).performClick();
		assertEquals(0, items.getChildCount());
		input = (EditText) reopened.findViewById(R.id.check_list_input);
		input.setText("Sleep");
		reopened.findViewById(R.id.add_check_list_item_button).performClick();
		reopened.findViewById(R.id.reset_checklist).performClick();
		assertEquals(0, items.getChildCount());
	}

	@Test
	public void job10_quizMarksTheAnswersAndGivesFeedback() {
		ScreenContentActivity screen = fromDrawer(5);
		assertEquals("Which of these are true?", text(((ViewGroup) screen.findViewById(R.id.quiz_question_text)).getChildAt(0)));
		ViewGroup answers = (ViewGroup) screen.findViewById(R.id.quiz_answer_container);
		QuizRelativeLayout first = (QuizRelativeLayout) answers.getChildAt(0);
		QuizRelativeLayout second = (QuizRelativeLayout) answers.getChildAt(1);
		// Answers toggle on tap; the second is tapped twice and ends unchecked, so answers 1 and 3
		// are the ones chosen.
		first.performClick();
		assertTrue(first.isChecked());
		second.performClick();
		second.performClick();
		assertFalse(((CheckBox) second.findViewById(R.id.single_quiz_answer_checkstatus)).isChecked());
		answers.getChildAt(2).performClick();

		Button submit = (Button) screen.findViewById(R.id.quiz_submit_button);
		// Submit disables itself and marks each row: the first correct, the second incorrect, and
		// with only the right answers chosen the feedback is the all-correct text.
		submit.performClick();
		assertFalse(submit.isEnabled());
		assertTrue(first.isCorrect());
		assertTrue(second.isIncorrect());
		assertEquals("Well done, all correct.", text(((ViewGroup) screen.findViewById(R.id.feedback_container)).getChildAt(0)));
		// Once submitted, taps no longer change an answer, so the second stays unchecked.
		second.performClick();
		assertFalse(second.isChecked());

		// Recreation leaves one quiz view in the content area, still with its 3 answers.
		ViewGroup rotated = (ViewGroup) recreated(screen).findViewById(R.id.table_layout_content);
		assertEquals(1, rotated.getChildCount());
		assertEquals(3, ((ViewGroup) rotated.findViewById(R.id.quiz_answer_container)).getChildCount());
	}

	@Test
	public void job11_flowchartShowsNumberedItems() {
		ScreenContentActivity screen = fromDrawer(6);
		ViewGroup chart = (ViewGroup) screen.findViewById(R.id.flowchart_container);
		assertEquals(3, chart.getChildCount());
		View second = chart.getChildAt(1);
		// Items are numbered from 1 by their position, so child 1 shows 2, and the item's third
		// child holds its description.
		assertEquals("2", text(second.findViewById(R.id.flowchart_item_number)));
		assertEquals("Record", text(second.findViewById(R.id.flowchart_item_title)));
		assertEquals("Write down what you saw.", text(((ViewGroup) second).getChildAt(2)));

		ViewGroup rotated = (ViewGroup) recreated(screen).findViewById(R.id.table_layout_content);
		assertEquals(1, rotated.getChildCount());
		assertEquals(3, ((ViewGroup) rotated.findViewById(R.id.flowchart_container)).getChildCount());
	}

	@Test
	public void job12_aboutShowsItsTextsAndSponsoredLinks() {
		Activity about = fromHome(4);
		assertTrue(about instanceof ScreenAboutActivity);
		assertEquals("About", text(about, R.id.textView_content_title));
		assertTrue(text(about, R.id.startText).startsWith("The Riverside Care Board would like"));
		assertTrue(text(about, R.id.about5).contains("Child Development App Steering Group"));
		assertEquals("About this app.", text(about, R.id.endText));

		// The first content child is the sponsor link, with its icon as the left compound
		// drawable; tapping it opens the web view at the link's address.
		TextView sponsor = (TextView) ((ViewGroup) about.findViewById(R.id.table_layout_content)).getChildAt(0);
		assertEquals("Riverside Care Board", sponsor.getText().toString());
		assertNotNull(sponsor.getCompoundDrawables()[0]);
		sponsor.performClick();
		Activity page = next(about);
		assertEquals("https://example.org/", shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
	}

	@Test
	public void job13_linksOpenTheWebView() {
		// Child 5 is the PDF link; the web view loads it through an online document viewer page,
		// with the PDF's address as the url parameter.
		Activity content = fromHome(3);
		((ViewGroup) content.findViewById(R.id.table_layout_content)).getChildAt(5).performClick();
		Activity pdf = next(content);
		assertEquals("https://docs.google.com/gview?embedded=true&url=https://example.org/guidance.pdf",
				shadowOf((WebView) ((ViewGroup) pdf.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());

		((ViewGroup) content.findViewById(R.id.table_layout_links)).getChildAt(0).performClick();
		// An additional link to an ordinary page is loaded at its own address, unchanged.
		Activity page = next(content);
		assertEquals("https://example.org/reading", shadowOf((WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
		// The back button in the action bar finishes the web view screen.
		tapActionBar((AppActivity) page, R.id.layout_back_button);
		assertTrue(page.isFinishing());
	}

	@Test
	public void job14_imageOpensTheZoomScreenWithItsMenu() {
		Activity content = fromHome(3);
		((ViewGroup) content.findViewById(R.id.table_layout_content)).getChildAt(4).performClick();
		// Child 4 is the image; the zoom screen gets its asset name as the image extra, along with
		// the content screen's own extras.
		ScreenZoomingImageActivity zoom = (ScreenZoomingImageActivity) next(content);
		assertEquals("child_development.png", zoom.getIntent().getStringExtra("image"));
		ImageView image = (ImageView) zoom.findViewById(R.id.imageView_zooming);
		assertNotNull(image.getDrawable());
		// The zoom view uses MATRIX scaling, in which the view draws the image through its image
		// matrix.
		assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());

		// The extras carried over include the manifest, so the zoom screen has a working drawer,
		// and row 5 opens P06.
		ListView menu = openDrawer(zoom);
		assertTrue(menu.isShown());
		tapRow(menu, 5);
		assertEquals("P06", ((AppActivity) next(zoom)).getScreenId());
		tapActionBar(zoom, R.id.layout_back_button);
		assertTrue(zoom.isFinishing());
	}

	@Test
	public void job15_aScreenWithNoTypeShowsTheErrorDialog() {
		ScreenHomeActivity home = home();
		// Home row 5, Coming soon, has no screen type, so it starts no activity and shows the
		// error dialog, which hides its negative button.
		tapRow(screenList(home), 5);
		assertNull(shadowOf(home).getNextStartedActivity());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("This screen can't be opened", text(dialog.findViewById(R.id.textView_dialog_description)));
		assertEquals(View.GONE, dialog.findViewById(R.id.button_negative_result).getVisibility());
		dialog.findViewById(R.id.button_positive_result).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void job16_eachScreenSendsItsAppView() {
		// Opening home and then P03 logs one app view per screen under this tag, home first; each
		// message holds the screen name, custom dimension 1 and the appview hit type.
		fromHome(3);
		String home = ShadowLog.getLogsForTag("GAv3").get(0).msg;
		assertTrue(home, home.contains("&cd=Androd - Home Screen") && home.contains("&cd1=Premium") && home.contains("&t=appview"));
		assertTrue(ShadowLog.getLogsForTag("GAv3").get(1).msg.contains("&cd=Android - Ages and stages"));
	}

	@Test
	public void job17_screensLoadByTheirTypeAndAMissingFileIsAProgrammerError() {
		ScreenHomeActivity home = home();
		AppManager manager = new AppManager();
		// The loader returns the Screen subclass that fits each file's type, while P03 comes back
		// as a plain Screen.
		assertTrue(manager.getContentsFromFile(home, "manifest") instanceof ManifestScreen);
		// The navigation has 3 top entries; P01 has 5 items, the home list's 7 rows less header
		// and footer, and P02 has 4, the Theory screens.
		assertEquals(3, manager.getContentsFromFile(home, "navigation").getScreenMenuItems().size());
		assertEquals(5, ((HomeScreen) manager.getContentsFromFile(home, "P01")).getNavigationItems().size());
		assertEquals(4, ((HomeScreen) manager.getContentsFromFile(home, "P02")).getNavigationItems().size());
		assertEquals(Screen.class, manager.getContentsFromFile(home, "P03").getClass());
		assertTrue(manager.getContentsFromFile(home, "P04") instanceof CheckListScreen);
		assertTrue(manager.getContentsFromFile(home, "P06") instanceof QuizScreen);
		assertTrue(manager.getContentsFromFile(home, "P07") instanceof FlowchartScreen);
		assertTrue(manager.getContentsFromFile(home, "P012") instanceof LearningOutcomeScreen);
		assertEquals("About this app.", manager.getContentsFromFile(home, "P13").getEndText());
		// Loading P99 must throw ProgrammerError with this exact message; fail() catches the case
		// where it returns instead.
		try {
			manager.getContentsFromFile(home, "P99");
			fail();
		} catch (ProgrammerError e) {
			assertEquals("No Builder found for type ''", e.getMessage());
		}
	}
}

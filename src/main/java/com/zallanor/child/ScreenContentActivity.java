/*
 * Shows one content screen of the course. onCreate reads the screen id, title and menu type from
 * the intent and loads the screen. It renders the rich-text body, additional activities, links and
 * start and end texts, then wires a next button that follows the slider menu order. A checklist,
 * quiz or flowchart fragment is added into the content table for those screen types. A bookmark
 * icon adds the screen to or removes it from a favourites database; its state is re-read on each
 * resume, and onStart reports an app view to Google Analytics under the screen title.
 */
package com.zallanor.child;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.zallanor.child.database.DBOFavourites;
import com.zallanor.child.model.ActivityItem;
import com.zallanor.child.model.richtextitem.ContentItem;
import com.zallanor.child.model.screen.CheckListScreen;
import com.zallanor.child.model.screen.FlowchartScreen;
import com.zallanor.child.model.screen.QuizScreen;
import com.zallanor.child.model.screen.Screen;
import com.zallanor.child.view.ActivityLinkView;
import com.zallanor.child.view.ContentLinkWithIconView;

import java.util.ArrayList;
import java.util.List;

import pl.verdigo.libraries.drawer.BezelSwipe;
import pl.verdigo.libraries.drawer.Drawer;

public class ScreenContentActivity extends AppActivity {

	private ImageView ivButtonBookmark;
	private DBOFavourites dboFavourites;
	/**
	 * Tracks whether this screen is in the favourites table. checkScreenIsBookmark sets it on
	 * resume, and the add and remove methods flip it.
	 */
	private boolean isBookmark = false;
	protected TableLayout tableLayout;
	private TableLayout tableLayoutLinks;
	private BezelSwipe mBezelSwipe;
	Context mCtx;
	private Screen screen;
	private String screenTitle;
	private String screenType;
	private List<ActivityItem> menuItems = new ArrayList<ActivityItem>();

	/**
	 * QuizFragment also reaches this renderer through its activity to draw the question and
	 * feedback.
	 */
	protected final RichTextRenderer	richTextRenderer = new RichTextRenderer(this);
	private String	menuUID								= "course_outline";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Initialize it.
		setContentView(R.layout.screen_content_activity);
		mCtx = this;

		// Check for an intent.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			screenType = extras.getString("menuType");
			setScreenId(extras.getString("screenID"));
			screenTitle = extras.getString("screenTitle");
		}

		// attachWidgets comes first because later steps render into tableLayout and the links
		// table. The content steps read screenContent after fetchScreenContent, and
		// initNextScreenButton runs after the menu list is generated because it walks
		// sliderMenuItems.
		attachWidgets();
		fetchScreenContent();
		generateMainSliderMenuList();
		displayScreenTitle();
		displayStartText();
		displayScreenContent();
		displayAdditionalActivities();
		displayLinkContent();
		displayEndText();
		initActionBar(true, true);
		initNextScreenButton();
		
		// Re-created by the system: its fragment is restored, so none is added again
		if (savedInstanceState == null) addSubTask();

	}

	@Override
	public void onStart() {
		super.onStart();
		// Get tracker.
		Tracker t = GoogleAnalytics.getInstance(this)
				// Tracking ID value.
				.getTracker("UA-XXXXXXXX-X");

		// The screen name is the title from the intent, so each content screen is reported
		// separately.
		t.set("&cd", "Android - " + screenTitle);

		// Send event
		t.send(MapBuilder.createAppView()
				.set(Fields.customDimension(1), "Premium").build());

	}

	@Override
	protected void onResume() {
		super.onResume();

		generateFavouritesMenuList();

		// Re-read on every resume, so a bookmark changed on another screen shows correctly on
		// return.
		checkScreenIsBookmark();

	}

	/**
	 * Adds the screen's interactive part into the same table_layout_content that holds the rich
	 * text. Each fragment type receives the screen through its constructor, and each branch
	 * commits its own transaction. A screen of any other type adds nothing.
	 */
	private void addSubTask() {
		FragmentManager fmr = getSupportFragmentManager();
		FragmentTransaction ftr = fmr.beginTransaction();
		if (screenContent instanceof CheckListScreen) {
			ChecklistFragment cl = new ChecklistFragment(screenContent);
			ftr.add(R.id.table_layout_content, cl);
			ftr.commit();
		}
		if (screenContent instanceof QuizScreen) {
			QuizFragment cl = new QuizFragment(screenContent);
			ftr.add(R.id.table_layout_content, cl);
			ftr.commit();
		}
		if (screenContent instanceof FlowchartScreen) {
			FlowchartFragment cl = new FlowchartFragment(screenContent);
			ftr.add(R.id.table_layout_content, cl);
			ftr.commit();
		}
	}

	private void displayLinkContent() {
		List<ContentItem> links = screenContent.getLinks();
		View linkItemsContainer = findViewById(R.id.table_layout_links);
		// A null list hides the whole links table. A non-null list, even an empty one, shows the
		// heading, which is itself hidden when its title is an empty string.
		if (links != null) {
			showTextView(R.id.additional_links_heading, screenContent.getAdditionalLinksTitle());
			for (int i = 0; i < links.size(); i++) {
				showAdditionalLink(links.get(i));
			}
		} else {
			linkItemsContainer.setVisibility(View.GONE);
		}
	}
	
	
	private void showAdditionalLink(ContentItem contentItem){
		// The links table is looked up again on each call, and one icon link row is appended.
		TableLayout linkItemsContainer = (TableLayout)findViewById(R.id.table_layout_links);
		ContentLinkWithIconView linkView = new ContentLinkWithIconView();
		linkView.buildView(contentItem, this);
		linkItemsContainer.addView(linkView.getView());
	}

	private void displayAdditionalActivities() {
		List<ActivityItem> activities = screenContent.getAdditionalActivities();
		View additionalActivitiesContainer = findViewById(R.id.table_layout_activities);
		// When the list is null, both the title view and the activities table are hidden.
		if (activities != null) {
			showTextView(R.id.additionalActivitiesTitle, screenContent.getAdditionalActivitiesTitle());
			for (int i = 0; i < activities.size(); i++) {
				showActivityLink(activities.get(i));
			}
		} else {
			findViewById(R.id.additionalActivitiesTitle).setVisibility(View.GONE);
			additionalActivitiesContainer.setVisibility(View.GONE);
		}
	}
	

	private void showActivityLink(ActivityItem activityLinkItem){
		TableLayout additionalActivitiesContainer = (TableLayout)findViewById(R.id.table_layout_activities);
		ActivityLinkView view = new ActivityLinkView();
		view.buildView(activityLinkItem, this);
		additionalActivitiesContainer.addView(view.getView());
	}
	
	

	private void setupFontForText(TextView textView) {
		Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeue.ttf");
		textView.setTypeface(externalFont);
	}

	
	protected void displayStartText(){
		String startText = screenContent.getStartText();
		showTextView(R.id.startText,startText);
	}
	
	protected void displayEndText(){
		String endText = screenContent.getEndText();
		showTextView(R.id.endText, endText);
	}

	private void showTextView(int idOfTextView, String textToDisplay) {
		TextView textViewToFill  = (TextView) findViewById(idOfTextView);
		// An empty string hides the view with GONE. Other text is set and given the Helvetica Neue
		// asset font.
		if (textToDisplay.equals("")) {
			textViewToFill.setVisibility(View.GONE);
		} else {

			textViewToFill.setText(textToDisplay);
			setupFontForText(textViewToFill);
		}
	}	
	

	private void attachWidgets() {
		mDrawer = Drawer.createLeftDrawer(this, R.layout.menu_drawer_content);

		tableLayout = (TableLayout) findViewById(R.id.table_layout_content);
		tableLayoutLinks = (TableLayout) findViewById(R.id.table_layout_links);

		ivButtonBookmark = (ImageView) findViewById(R.id.button_fav_icon);
		ivButtonBookmark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// isBookmark decides whether a tap removes the favourite or adds it.
				if (isBookmark) {
					removeFromFavourites();
				} else {
					addToFavourites();
				}
			}
		});
	}

	private void initNextScreenButton() {
		TextView btnNext = (TextView) findViewById(R.id.textView_next_btn_text);

		// menuItem becomes the index after the last slider item whose screen id matches this
		// screen, ignoring case, and stays 0 when none match. For example, with 5 items and this
		// screen at index 2, menuItem is 3, so the button leads to item 3.
		int menuItem = 0;
		for (int i = 0; i < sliderMenuItems.size(); i++) {
			ActivityItem activityItem = sliderMenuItems.get(i);
			if (activityItem.getScreenId().equalsIgnoreCase(getScreenId()))
				menuItem = i + 1;
		}
		System.out.println("The Menu Item = " + menuItem);

		// Past the last item: go back to the previous screen, or wrap around to the first item when there is none
		if(menuItem==sliderMenuItems.size()){
			// With this screen at index 4 of 5, menuItem is 5, equal to the size, so it becomes 0.
			menuItem=0;
		}
		final ActivityItem nextScreenMenuItem = sliderMenuItems.get(menuItem);
		// Going back replaces the forward link when menuItem ends at 0, after a wrap or when no
		// item matched, provided a calling activity with a screen id exists.
		final boolean goBackInstead=menuItem==0&&callingActivity!=null&&callingActivity.getScreenId()!=null;
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (goBackInstead)
					((Activity)mCtx).onBackPressed();
				else 
				//Start the menu depending on the menu type.
				startActivityForMenuItem(nextScreenMenuItem, mCtx, true);
			}
		});

		if (goBackInstead) {
			// The %1$s placeholder is replaced by the calling activity's title.
			btnNext.setText(String.format("Back to %1$s", callingActivity.getTitle()));
		} else {
			btnNext.setText(nextScreenMenuItem.getTitle());
		}
	}

	@Override
	public void onBackPressed() {
		// Make sure the drawer is being closed.
		if (isMenuOpen) {
			isMenuOpen = false;
			mDrawer.cancel();
		} // Else just exit the Activity as normal.
		else {
			finish();
		}
	}

	private void displayScreenContent() {
		List<ContentItem> contentItems = screenContent.getScreenContentItems();
		richTextRenderer.renderRichTextItems(contentItems, tableLayout);
	}

	private void displayScreenTitle() {
		TextView tvContentTitle = (TextView) findViewById(R.id.textView_content_title);
		tvContentTitle.setText(screenContent.getScreenTitle());
	}

	// Sqlite actions
	private void checkScreenIsBookmark() {
		// A new DBOFavourites is opened and closed around each query, so no connection stays open
		// between calls.
		dboFavourites = new DBOFavourites(getApplicationContext());
		dboFavourites.open();
		isBookmark = dboFavourites.checkIsUserBookmark(getScreenId());
		dboFavourites.close();

		if (isBookmark) {
			ivButtonBookmark.setImageResource(R.drawable.icon_fav_selected);
		} else {
			ivButtonBookmark.setImageResource(R.drawable.icon_fav);
		}
	}

	/**
	 * The stored favourite holds the screen id, title and menu type taken from the intent. After
	 * insertion, the icon and flag are set directly and the favourites menu is rebuilt so the
	 * drawer lists the new entry.
	 */
	private void addToFavourites() {
		ActivityItem menuNavItem = new ActivityItem();

		menuNavItem.setScreenId(getScreenId());
		menuNavItem.setTitle(screenTitle);
		menuNavItem.setType(screenType);

		dboFavourites = new DBOFavourites(getApplicationContext());
		dboFavourites.open();
		dboFavourites.createFavourite(menuNavItem);
		dboFavourites.close();

		ivButtonBookmark.setImageResource(R.drawable.icon_fav_selected);
		isBookmark = true;

		generateFavouritesMenuList();
	}

	/**
	 * Deletes this screen's row by its id, then shows the plain icon, clears the flag and rebuilds
	 * the favourites menu.
	 */
	private void removeFromFavourites() {
		ActivityItem menuNavItem = new ActivityItem();

		menuNavItem.setScreenId(getScreenId());
		menuNavItem.setTitle(screenTitle);
		menuNavItem.setType(screenType);

		dboFavourites = new DBOFavourites(getApplicationContext());
		dboFavourites.open();
		isBookmark = dboFavourites.deleteSingleRow(getScreenId());
		dboFavourites.close();

		ivButtonBookmark.setImageResource(R.drawable.icon_fav);
		isBookmark = false;

		generateFavouritesMenuList();

	}

}

/*
 * Builds the about screen. onCreate reads the screen id, title and menu type from the intent,
 * loads the screen content and builds the side menu. It then fills the title, fixed
 * acknowledgement paragraphs, the end text and a list of icon links. onStart reports an app view
 * to Google Analytics under a fixed label, and onResume rebuilds the favourites menu each time the
 * activity comes to the foreground.
 */
package com.zallanor.child;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.zallanor.child.model.richtextitem.ContentItem;
import com.zallanor.child.model.richtextitem.ContentLink;
import com.zallanor.child.model.screen.Screen;

import java.util.List;

import pl.verdigo.libraries.drawer.Drawer;

public class ScreenAboutActivity extends AppActivity {

	private static final String	SCREEN_LABEL	= "About Screen";
	protected TableLayout tableLayout;
	Context mCtx;
	private Screen screen;
	private String screenTitle;
	private String screenType;
	/**
	 * Bound to this activity as its context; displayAboutText uses it to add link rows to
	 * tableLayout.
	 */
	protected final RichTextRenderer richTextRenderer = new RichTextRenderer(this);
	private String menuUID = "course_outline";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Initialize it.
		setContentView(R.layout.screen_about_activity);
		
		mCtx = this;

		// Check for an intent.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			screenType = extras.getString("menuType");
			setScreenId(extras.getString("screenID"));
			screenTitle = extras.getString("screenTitle");
		}

		// attachWidgets must run before displayAboutText, which appends to the tableLayout it
		// looks up. The display steps read screenContent, so they follow fetchScreenContent.
		attachWidgets();
		fetchScreenContent();
		generateMainSliderMenuList();
		displayScreenTitle();
		displayStartText();
		displayAboutText();
		initActionBar(true, true);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Get tracker.
		Tracker t = GoogleAnalytics.getInstance(this)
		// Tracking ID value.
				.getTracker("UA-XXXXXXXX-X");

		// Add a custom dimension and send the app view to Google Analytics.

		t.set("&cd", "Android - " + SCREEN_LABEL);

		// Send event
		t.send(MapBuilder.createAppView()
				.set(Fields.customDimension(1), "Premium").build());

	}

	@Override
	protected void onResume() {
		super.onResume();

		generateFavouritesMenuList();
	}

	private void attachWidgets() {
		// Creates the left slide-out drawer before the menu lists are generated in onCreate.
		mDrawer = Drawer.createLeftDrawer(this, R.layout.menu_drawer_content);

		tableLayout = (TableLayout) findViewById(R.id.table_layout_content);

	}

	private void displayScreenTitle() {
		TextView tvContentTitle = (TextView) findViewById(R.id.textView_content_title);
		tvContentTitle.setText(screenContent.getScreenTitle());
	}

	/**
	 * Unlike the content screen, this text is fixed in code rather than read from screenContent,
	 * and five text views are filled in turn.
	 */
	protected void displayStartText(){
		TextView textView_start = (TextView)findViewById(R.id.startText);
		String startText = "The Riverside Care Board would like to extend thanks to the ADHB and WSDC who have funded this App and have made it possible for this learning on child development to be available to inform practice across social work and early years.";
		textView_start.setText(startText);
		
		textView_start = (TextView)findViewById(R.id.aboutText);
		String aboutText = "Thanks also go to Harbor Workforce Partners for initiating this project and supported the Riverside Care Board to make this a reality";
		textView_start.setText(aboutText);
		
		textView_start = (TextView)findViewById(R.id.about3);
		aboutText = "The RCB acknowledges that the authorship and intellectual copyright belong to the Social Work Departments at Westbrook Academy and the Eastvale Institute through both authors, Dr Alice Marlow and Professor Helen Torrin.";
		textView_start.setText(aboutText);
		
		textView_start = (TextView)findViewById(R.id.about4);
		aboutText = "Thanks to the social work students from EI and WA who provided ideas and feedback on the development of the App content.";
		textView_start.setText(aboutText);
		
		textView_start = (TextView)findViewById(R.id.about5);
		aboutText = "Thank you also to the recent graduates from both institutions, who informed the team of how the App could be used pragmatically within social work practice. A very special thanks to members of the \"Child Development App Steering Group\" convened by the RCB. The input from the social work and early year's professionals within the group was expert and insightful and ultimately shaped the App content and style.";
		textView_start.setText(aboutText);
	}
	
	protected void displayAboutText(){
		showTextView(R.id.endText, screenContent.getEndText());
		List<ContentItem> links = screenContent.getLinks();
		// Each item is cast to ContentLink, so every element of getLinks must be one. The links
		// get a leading icon and are appended to tableLayout in list order.
		for (int i = 0; i < links.size(); i++) {
			richTextRenderer.displayLinkItem((ContentLink) links.get(i), tableLayout);
		}
	}
	
	
	private void showTextView(int idOfTextView, String textToDisplay) {
		TextView textViewToFill  = (TextView) findViewById(idOfTextView);
		// An empty string hides the view with GONE so it takes no space. Any other text is set and
		// given the Helvetica Neue font from the assets.
		if (textToDisplay.equals("")) {
			textViewToFill.setVisibility(View.GONE);
		} else {

			textViewToFill.setText(textToDisplay);
			setupFontForText(textViewToFill);
		}
	}
    private void setupFontForText(TextView textView) {
		// The typeface is loaded from the assets again on each call.
		Typeface externalFont = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeue.ttf");
		textView.setTypeface(externalFont);
	}
}

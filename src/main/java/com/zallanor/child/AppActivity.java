/*
 * Base activity for content screens. onCreate reads the manifest, the screen ID and the calling
 * item from the launch intent, and the protected helpers then use those fields: fetchScreenContent
 * loads the screen, the two generate methods fill the menu lists, and initActionBar wires the
 * buttons. The slider menu shows either the navigation screen's groups, flattened with their
 * sub-items, or the favourites read from the database. A tap on any entry goes through
 * startActivityForMenuItem, which gets its intent from AppViewFactory. Parcelling keeps only the
 * screen ID.
 */
package com.zallanor.child;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.zallanor.child.adapter.SliderMenuAdapter;
import com.zallanor.child.database.DBOFavourites;
import com.zallanor.child.model.ActivityItem;
import com.zallanor.child.model.screen.ManifestScreen;
import com.zallanor.child.model.screen.MenuNavGroup;
import com.zallanor.child.model.screen.Screen;
import com.zallanor.child.service.AppManager;
import com.zallanor.child.service.AppViewFactory;
import com.zallanor.child.utility.DialogCancelConfirm;

import java.util.ArrayList;
import java.util.List;

import pl.verdigo.libraries.drawer.BezelSwipe;
import pl.verdigo.libraries.drawer.Drawer;

@SuppressLint("NewApi")
public class AppActivity extends SherlockFragmentActivity implements Parcelable {

	/**
	 * Set to true when the action bar menu button opens the drawer; nothing in this class sets it
	 * back to false.
	 */
	protected boolean isMenuOpen;
	private BezelSwipe mBezelSwipe;
	/**
	 * Not assigned in this class, so it must be set before openSliderMenu or
	 * startActivityForMenuItem runs, or their first call on it throws.
	 */
	protected Drawer mDrawer;

	protected ManifestScreen manifestScreen;

	/**
	 * Flat list in display order: each navigation group is followed by its own sub-items, built by
	 * generateMainSliderMenuList.
	 */
	protected List<ActivityItem> sliderMenuItems;
	protected List<ActivityItem> favouritesNavigationItems = new ArrayList<ActivityItem>();

	private ActivityItem menuItem;
	protected String screenId;

	protected Screen screenContent;

	private ListView menuListView;
	protected ActivityItem callingActivity;

	/**
	 * Screen ID of the navigation screen, taken from the manifest in onCreate and used by
	 * generateMainSliderMenuList.
	 */
	protected String idOfNavigationScreenObject;

	public AppActivity(String screenId, ActivityItem menuItem) {
		sliderMenuItems = new ArrayList<ActivityItem>();
		this.screenId = screenId;
		this.menuItem = menuItem;
	}

	public AppActivity(){
		sliderMenuItems = new ArrayList<ActivityItem>();
	}

	/**
	 * Restores only the screen ID, matching writeToParcel; every other field starts empty or null.
	 */
	public AppActivity(Parcel source) {
		screenId = source.readString();
		sliderMenuItems = new ArrayList<ActivityItem>();
	}

	@Override
	  protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		// A single try covers every read, so one failure skips all later steps. With no extras, b
		// is null and nothing is set; with no manifest, getNavigationID throws and callingActivity
		// stays null.
		try{
			manifestScreen = b.getParcelable("manifest");
			this.setScreenId(b.getString("screenID"));
			idOfNavigationScreenObject = manifestScreen.getNavigationID();
			callingActivity = b.getParcelable("previousActivity");

		}catch(Exception e){
			e.printStackTrace();
		}

	}

	public String getScreenId() {
		return screenId;
	}

	public void setScreenId(String screenId) {
		this.screenId = screenId;
	}

	public ActivityItem getMenuItem() {
		return menuItem;
	}

	public void setMenuItem(ActivityItem menuItem) {
		this.menuItem = menuItem;
	}

	/**
	 * Loads the screen for the current screenId; screenContent stays null until this runs, and
	 * startActivityForMenuItem allows for that.
	 */
	protected void fetchScreenContent() {
		AppManager appManager = new AppManager();
		screenContent = appManager.getContentsFromFile(getApplicationContext(),
				getScreenId());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void startActivityForMenuItem(ActivityItem linkItem, Context ctx, boolean clearBackStack) {

		// The drawer is closed before either branch, so it is shut whether the error dialog or the
		// new screen follows.
		mDrawer.cancel();
		Log.d("NICMA_Starting_Activity", linkItem.getScreenId()+" - "+linkItem.getType());
		/* An empty type means the linked screen does not exist, so show an error instead of opening it */
		if(linkItem.getType().equals("")){
			//Show error dialog
			final DialogCancelConfirm dialog = new DialogCancelConfirm(AppActivity.this);
			//Use default error message
			dialog.showDialog("Error", "This screen can't be opened");
			// The dialog's view is read only after showDialog, so the buttons looked up below
			// exist.
			View view = dialog.getView();
			//Remove any further options
			view.findViewById(R.id.button_negative_result).setVisibility(View.GONE);
			//Put in proper handler for click event
			Button btnConfirm = (Button) view.findViewById(R.id.button_positive_result);
			btnConfirm.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					dialog.dismiss();
				}
			});
		}else{
			// This local shadows the field of the same name. If screenContent has not been loaded,
			// a blank ActivityItem is passed on as the caller.
			ActivityItem callingActivity = new ActivityItem();
			if(screenContent != null)
				callingActivity = screenContent.activityItemForScreen();
			Intent activityLaunchIntent = AppViewFactory.getIntentForMenuItem(
					linkItem, ctx, manifestScreen, clearBackStack, callingActivity);
			startActivity(activityLaunchIntent);
		}
	}

	public void startWebView(String webLink) {
		Intent webviewintent = new Intent(AppActivity.this, ScreenWebViewActivity.class);
		webviewintent.putExtra("weburl", webLink);
		startActivity(webviewintent);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the screen ID is written, and the Parcel constructor reads exactly that one string
		// back; both must change together.
		dest.writeString(screenId);

	}

	protected void openSliderMenu() {
		// Init the drawer
		mDrawer.init();
		mDrawer.show();
		// Both adapters wrap the list objects that exist at this moment.
		// generateFavouritesMenuList replaces the favourites list with a new object, so it has to
		// run before the menu opens for its entries to show.
		final ListAdapter menuAdapter = new SliderMenuAdapter(getMainSliderMenuItems(),this);
		final ListAdapter favMenuAdapter = new SliderMenuAdapter(getFavouritesNavigationMenuItems(),this);
		menuListView = (ListView) this.findViewById(R.id.menu_list);
		menuListView.setAdapter(menuAdapter);
		//The list also holds sub-menu items, so the index of this screen has to be searched for
		for(int i = 0; i < sliderMenuItems.size(); i++){
			ActivityItem AI = sliderMenuItems.get(i);
			// The last match wins and the list is scrolled to it. For [GroupA, s1, s2] and
			// screenId "S2", index 2 is selected. getScreenId must not be null here.
			if(this.getScreenId().equalsIgnoreCase(AI.getScreenId())){
				menuListView.setSelection(i);
			}
		}
		menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// The item is read from whichever adapter is current, so this one listener serves
				// both the main list and the favourites. The back stack is always cleared.
				ActivityItem menu = (ActivityItem) menuListView.getAdapter().getItem(position);
				startActivityForMenuItem(menu, getApplicationContext(), true);
			}
		});
		//Listeners for the favourites which is used to switch from the normal navigation menu to the favourites menu
		final TextView btnMenuFav = (TextView) this.findViewById(R.id.button_menu_favs);
		final TextView btnMenuIndex = (TextView) this.findViewById(R.id.button_menu_index);

		btnMenuFav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menuListView.setAdapter(favMenuAdapter);
			}
		});
		btnMenuIndex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menuListView.setAdapter(menuAdapter);
			}
		});
		mDrawer.setReuse(true);
		mDrawer.setMoveDrawer(true);
	}

	protected List<ActivityItem> getMainSliderMenuItems() {
		return sliderMenuItems;
	}

	protected List<ActivityItem> getFavouritesNavigationMenuItems(){
		System.out.println("Here");
		return favouritesNavigationItems;
	}

	protected void generateFavouritesMenuList(){
		// The fresh empty list is replaced at once by the database result, read between open and
		// close.
		favouritesNavigationItems = new ArrayList<ActivityItem>();
		DBOFavourites dboFavourites = new DBOFavourites(getApplicationContext());
		dboFavourites.open();
		favouritesNavigationItems = dboFavourites.getAllFavourites();
		dboFavourites.close();
	}

	/**
	 * Appends to sliderMenuItems without clearing it. For groups A (items a1, a2) and B (no items)
	 * it adds A, a1, a2, B; a null sub-item list adds only the group.
	 */
	protected void generateMainSliderMenuList() {
		AppManager appManager = new AppManager();
		Screen screen = appManager.getContentsFromFile(getApplicationContext(),
				idOfNavigationScreenObject);
		// Needs idOfNavigationScreenObject from onCreate; a null screen makes this call throw.
		List<MenuNavGroup> navigationGroups = screen.getScreenMenuItems();
		for (int i = 0; i < navigationGroups.size(); i++) {
			MenuNavGroup navigationMenuItem = navigationGroups.get(i);
			sliderMenuItems.add( navigationMenuItem );
			List<ActivityItem> menuItemSub = navigationMenuItem.getMenuItems();
			if(menuItemSub != null)
				sliderMenuItems.addAll(menuItemSub);
		}
	}

	protected void initActionBar(boolean enableSliderMenu, boolean enableBackButton) {
		ActionBar mActionBar = getSupportActionBar();
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);

		LayoutInflater mInflater = LayoutInflater.from(this);

		// Home and title are hidden above, so this inflated layout replaces the whole bar.
		View mCustomView = mInflater.inflate(R.layout.actionbar_layout, null);

		final LinearLayout layoutMenuButton = (LinearLayout) mCustomView.findViewById(R.id.layout_menu_button);
		final ImageView btnMenu = (ImageView) mCustomView.findViewById(R.id.imageView_btn_menu);
		if(enableSliderMenu){
			layoutMenuButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					openSliderMenu();	
					isMenuOpen = true;
				}});
		}else{
			// Both the clickable area and its icon are hidden, so no empty slot stays visible.
			layoutMenuButton.setVisibility(View.GONE);
			btnMenu.setVisibility(View.GONE);
		}
		final LinearLayout layoutBackButton = (LinearLayout) mCustomView.findViewById(R.id.layout_back_button);
		final ImageView btnBack = (ImageView) mCustomView.findViewById(R.id.imageView_btn_back);
		if(enableBackButton){
			layoutBackButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}else{
			layoutBackButton.setVisibility(View.GONE);
			btnBack.setVisibility(View.GONE);
		}
		//Add custom action bar to screen
		mActionBar.setCustomView(mCustomView);
		mActionBar.setDisplayShowCustomEnabled(true);
	}

	/**
	 * Required for Parcelable; it rebuilds instances through the Parcel constructor, so only the
	 * screen ID comes back.
	 */
	public static final Parcelable.Creator<AppActivity> CREATOR = new Parcelable.Creator<AppActivity>() {
		public AppActivity createFromParcel(Parcel in) {
			return new AppActivity(in);
		}

		public AppActivity[] newArray(int size) {
			return new AppActivity[size];
		}
	};

}

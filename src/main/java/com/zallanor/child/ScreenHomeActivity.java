/*
 * Shows the home screen. onCreate takes a manifest and screen id from the launching intent, and
 * attachWidgets builds the slider drawer and the list. getHomeMenuList loads that screen's content
 * through AppManager and wraps its navigation items between a start placeholder and an end
 * placeholder for HomeMenuAdapter. Taps on real items go through onItemClick to the inherited
 * startActivityForMenuItem. The inherited isMenuOpen flag decides whether Back closes the drawer
 * or the screen. Each onStart reports a screen view to Google Analytics, and each onResume calls
 * generateFavouritesMenuList.
 */
package com.zallanor.child;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.zallanor.child.adapter.HomeMenuAdapter;
import com.zallanor.child.model.ActivityItem;
import com.zallanor.child.model.screen.HomeScreen;
import com.zallanor.child.model.screen.ManifestScreen;
import com.zallanor.child.service.AppManager;
import com.zallanor.child.utility.DialogCancelConfirm;

import java.util.ArrayList;
import java.util.List;

import pl.verdigo.libraries.drawer.BezelSwipe;
import pl.verdigo.libraries.drawer.Drawer;

public class ScreenHomeActivity extends AppActivity implements AdapterView.OnItemClickListener {
	
	/**
	 * Set from the intent's "manifest" extra; it stays null if reading the extras fails.
	 */
	private ManifestScreen manifestScreen;
	private BezelSwipe mBezelSwipe;
	private ListView listView;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Get intent data
        Bundle b = getIntent().getExtras();
		
		
        //Read the manifest and the home screen id
		try {
			// If the intent has no extras, b is null and the resulting NullPointerException is
			// caught below, so neither the manifest nor the screen id is set.
			manifestScreen = b.getParcelable("manifest");
			this.setScreenId(b.getString("screenID"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
        // The layout must be in place before attachWidgets, which looks up android.R.id.list in
        // it.
        setContentView(R.layout.screen_home_activity);
        
        // The home screen keeps the slider menu button and turns the back button off.
        boolean enableSliderMenu = true;
		boolean enableBackButton = false;
		
		initActionBar(enableSliderMenu, enableBackButton);
		

		//Set up the slider drawer menu
		generateMainSliderMenuList();
		
        // attachWidgets creates mDrawer, which onBackPressed later cancels.
        attachWidgets();
        
    }

    @Override
    public void onStart() {
      super.onStart();
      // Google Analytics Tracking Snippet
    	Tracker tracker = GoogleAnalytics.getInstance(this).getTracker("UA-00000000-0"); //Live tracking ID		
    	//Custom dimension 1 is sent as "Premium"
    	tracker.set("&cd","Androd - Home Screen"); //Track sreen views
    	// This runs on every onStart, so each return to this screen from another activity sends a
    	// new app-view hit.
    	tracker.send(MapBuilder
    	    .createAppView()
    	    	.set(Fields.customDimension(1), "Premium")
    	    .build()
    	    ); //send data to GA

    }

    @Override
    public void onStop() {
      super.onStop();
    }
    
    @Override
    protected void onResume() {
    super.onResume();
   	// This is called on every resume, not only in onCreate, so the favourites list is rebuilt each
   	// time the screen returns to the foreground.
   	generateFavouritesMenuList();
    }
    
	/**
	 * Attach all the objects and layout totgeher
	 */
	private void attachWidgets(){
		
		//Create the slider menu
		//Load the slider drawer content
		mDrawer = Drawer.createLeftDrawer(this, R.layout.menu_drawer_content);	
		
		generateHomeScreenMenuList(getHomeMenuList());
		
	}
	
	
	/**
	 * Registers this activity as the click listener, so taps on the list arrive in onItemClick.
	 */
	private void generateHomeScreenMenuList(List<ActivityItem> homeMenuList){
		
	    ListAdapter adapter = new HomeMenuAdapter(homeMenuList, this);

	    listView = (ListView)findViewById(android.R.id.list);
	    listView.setAdapter(adapter);
	    listView.setOnItemClickListener(this);

	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
		
		// With three navigation items the list has five rows, with the start placeholder at 0 and
		// the end placeholder at 4, so only positions 1 to 3 open a screen.
		ActivityItem menuItem;
		
		//Position 0 is the header item, the last one the footer
		if(position != 0 && position != adapter.getCount() - 1){
			Adapter listAdapter = adapter.getAdapter();
            // The item is read back from the adapter that drew the row, so the position maps to
            // the same list getHomeMenuList built.
            menuItem = (ActivityItem)listAdapter.getItem(position);
            startActivityForMenuItem(menuItem, this, true);
		}
	}
	
	
	/**
	 * Create the list of items for menu home
	 */
	private List<ActivityItem> getHomeMenuList(){
		//Create teh menu list item
		List<ActivityItem> menuItems = new ArrayList<ActivityItem>();
		
		AppManager appManager = new AppManager();
		
        // The screen id from the intent names the content to load. A result of another screen type
        // fails this cast with a ClassCastException.
        HomeScreen homeScreen = (HomeScreen)appManager.getContentsFromFile(getApplicationContext(), getScreenId());
 
		ActivityItem mi;
		// The "start" and "end" placeholder rows fill the first and last positions, which
		// onItemClick skips.
		mi = new ActivityItem("null", "null", "start", 0);
		menuItems.add(mi);

		menuItems.addAll(homeScreen.getNavigationItems());
		
		mi = new ActivityItem("null", "null", "end", 0);
		menuItems.add(mi);
	
		return menuItems;
	}
	
    @Override
	public void onBackPressed() {
		//Close the slider menu if it is open
		if(isMenuOpen){
			// The flag is cleared before cancelling, so the next Back press finishes the activity
			// instead of closing the drawer again.
			isMenuOpen = false;  
			mDrawer.cancel();
		}else{
		    finish();
		}		
	} 
    
    private void showCustomDialog() {

        new DialogCancelConfirm(this)
                .showDialog("Reset to default?",
                        "Are you sure you want to remove this item?\n\nOnce items are deleted the can not be recovered");
    }
    
    
	private void startCheckList(){
		
		Intent intent = new Intent(this, ChecklistFragment.class);
        startActivity(intent);
	}
	

}

package com.zallanor.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;
import com.zallanor.child.adapter.GroupMenuAdapter;
import com.zallanor.child.model.ActivityItem;
import com.zallanor.child.model.screen.HomeScreen;
import com.zallanor.child.model.screen.MenuNavGroup;
import com.zallanor.child.model.screen.Screen;
import com.zallanor.child.service.AppManager;

import java.util.ArrayList;
import java.util.List;

import pl.verdigo.libraries.drawer.BezelSwipe;
import pl.verdigo.libraries.drawer.Drawer;

/**
 * Shows one screen's navigation items as a list under a title header row, with the slider drawer
 * and the action bar's back and menu buttons.
 */
public class ScreenGroupedIndexActivity extends AppActivity { 

	private Screen screen;
	
	private HomeScreen screenContent;
	
	private String menuUID = "course_outline";
	
	private List<ActivityItem> menuItems = new ArrayList<ActivityItem>();
	private List<ActivityItem> sliderMenuItems = new ArrayList<ActivityItem>();
	private List<ActivityItem> favouritesNavigationItems = new ArrayList<ActivityItem>();
	
	private ActionBar mActionBar;
	private View mCustomView;
	private TextView tvContentTitle;
	private LayoutInflater mInflater;
	
	private ImageView btnBack;
	private ImageView btnMenu;
	
	private LinearLayout layoutBackButton;
	private LinearLayout layoutMenuButton;
	
	private ListView menuListView;
	
	 private BezelSwipe mBezelSwipe;
	private String screenType;
	private String screenTitle;
	private ListView listView;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.screen_index_grouped_activity);
        
        
        //Get intent data
    	Bundle bundle = getIntent().getExtras();		
    		// Without extras the screen id, type and title are never set, yet getScreenContent
    		// reads getScreenId() straight after, so the id must come in the intent.
    		if (bundle != null) {				
    			screenType = bundle.getString("menuType");	
    			this.setScreenId(bundle.getString("screenID"));
    			screenTitle = bundle.getString("screenTitle");
    		}  
    		
    	// attachWidgets reads screenContent to build its list, so this has to run before it.
    	getScreenContent();
		
		//create from slider drawer
		generateMainSliderMenuList();				
		
		//attach the drawer and the screen list
		attachWidgets();
		
		boolean enableSliderMenu = true;
		boolean enableBackButton = true;
		
		initActionBar(enableSliderMenu, enableBackButton);	   
		
    }

    @Override
    public void onStart() {
      super.onStart();
      // Google Analytics Tracking Snippet
    	Tracker tracker = GoogleAnalytics.getInstance(this).getTracker("UA-00000000-0"); //Live tracking ID		
    	//Custom dimension 1 is sent as "Premium"
    	
    	tracker.set("&cd","Android - " + screenTitle); //Track sreen views
    	tracker.send(MapBuilder
    	    .createAppView()
    	    	.set(Fields.customDimension(1), "Premium")
    	    .build()
    	    ); //send data to GA

    }
    
    @Override
    protected void onResume() {
    super.onResume();
    // Runs on every resume, not only on creation, so the favourites list is rebuilt each time the
    // screen comes back to the foreground.
    generateFavouritesMenuList();
    }
       
	/**
	 * Attach all the objects and layout totgeher
	 */
	private void attachWidgets(){
		
		//Create teh slider menu
		//Load the slider drawer content
		mDrawer = Drawer.createLeftDrawer(this, R.layout.menu_drawer_content);	
					
			ActivityItem mi;
			// Row 0 is a header showing the screen title. The click listener skips position 0, so
			// list positions index menuItems directly and navigation items start at 1.
			mi = new ActivityItem("null", "null", screenContent.getScreenTitle(), 0);
			menuItems.add(mi);

			menuItems.addAll(screenContent.getNavigationItems());
						
		
		    ListAdapter adapter = new GroupMenuAdapter(menuItems, this);

		    listView = (ListView)findViewById(android.R.id.list);
		    listView.setAdapter(adapter);
		    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		        @Override
		        public void onItemClick(AdapterView<?> a, View v, int position, long id) {
		        	// Position 0 is the title header and opens nothing.
		        	if(position != 0){
		        		//Call new activity
		        		startNewActivity(position,2);
		        	}
		          
		        }
		        } );
	}
	
	/**
	 * menuType 1 picks from sliderMenuItems and any other value from menuItems; position must be a
	 * valid index in that list. The drawer is closed at once, without animation, before the next
	 * screen opens.
	 */
	private void startNewActivity(int position, int menuType){
		
		mDrawer.cancelWithoutAnimation();
		//send intent data
		ActivityItem menu;
		
		//Only other list item to give command to is the main menu slider list view
		if(menuType == 1){
			//Get menu item from the slider list and send to activity
			menu = sliderMenuItems.get(position);
		}else{
			//else it is just a menu choice on home screen
			menu = menuItems.get(position);
		}
		
		//Open the activity for the chosen item
		startActivityForMenuItem(menu,ScreenGroupedIndexActivity.this, true);
	}

	/**
	 * Read in the menu contents json files
	 */
	private void getScreenContent(){
		//Load in the JSON files
		//Create a new manger and get the menu list
		AppManager appManager = new AppManager();	
		
		//Get appropriate screen file from JSON files				
		menuUID = "navigation";			

		// The cast requires the file for this screen id to hold a HomeScreen; any other type
		// throws ClassCastException.
		screenContent = (HomeScreen) appManager.getContentsFromFile(getApplicationContext(), getScreenId());
		
		screen = appManager.getContentsFromFile(getApplicationContext(), menuUID);
		
		List<MenuNavGroup> navigationGroups = screen.getScreenMenuItems();
		
	   	// Only groups with isGroup true feed the slider, appended in group order. sliderMenuItems
	   	// is never cleared, so calling this twice would duplicate entries.
	   	for (int i=0; i<navigationGroups.size(); i++) {

	   		MenuNavGroup navigationMenuItem = navigationGroups.get(i);    

			//Items of this navigation group
			List<ActivityItem> menuItemSub = navigationMenuItem.getMenuItems();
			
			if(navigationMenuItem.isGroup() == true){
				//Add the list items to  main menu item list
				sliderMenuItems.addAll(menuItemSub);
			}
	 	
		}

		
	}
	

	@Override
	public void onBackPressed() {
		//Close the slider menu if it is open
		if(isMenuOpen){
			// The first back press only closes an open drawer; the next one finishes the screen.
			isMenuOpen = false;  
			mDrawer.cancel();
		}else{
		    finish();
		}
	} 

}

/*
 * Shows a splash layout for two seconds on the main thread's handler. It then loads the manifest
 * through AppManager and asks AppViewFactory for the activity that matches the home screen's type
 * and id. It starts that activity's class with the manifest and screen id as extras, and then
 * finishes itself.
 */
package com.zallanor.child;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.zallanor.child.model.screen.ManifestScreen;
import com.zallanor.child.service.AppManager;
import com.zallanor.child.service.AppViewFactory;

public class ScreenSplashActivity extends Activity{

	private static final int SPLASH_DISPLAY_TIME = 2000; // ms to display splash screen.

	 // Called when the activity is first created.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
 
        super.onCreate(savedInstanceState);

		// Android requires window features to be requested before setContentView; a request made
		// afterwards throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
		
		setContentView(R.layout.screen_splash_activity);
		
		new Handler().postDelayed(new Runnable() {
			public void run() {
				
 				AppManager appManager = new AppManager();
 				ManifestScreen manifestScreen = (ManifestScreen) appManager.getContentsFromFile(getApplicationContext(), "manifest");
 				// Only the class and screen id of this instance are used, because Android creates
 				// its own instance from the intent.
 				AppActivity activity = AppViewFactory.getActivityOfType(manifestScreen.getHomeScreenType(), manifestScreen.getHomeScreenID());  				
				Intent mainIntent = new Intent(ScreenSplashActivity.this, activity.getClass());
				mainIntent.putExtra("manifest", manifestScreen);
				//Add the current screen id after constructing the intent
				mainIntent.putExtra("screenID", activity.getScreenId());
				
				ScreenSplashActivity.this.startActivity(mainIntent);
				// Finishing here means Back from the home screen does not return to the splash.
				ScreenSplashActivity.this.finish();
				
			}
		}, SPLASH_DISPLAY_TIME);
        
	}

	
}

/*
 * Shows one web page as the whole screen, in a WebView created in code, using the address from the
 * "weburl" extra. Any address that contains ".pdf" is wrapped in the Google Docs viewer URL, and
 * other addresses load as given. The action bar uses a custom layout that shows only a back
 * control, and that control finishes the activity.
 */
package com.zallanor.child;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;

public class ScreenWebViewActivity extends AppActivity {
		
	private ActionBar mActionBar;
	private View mCustomView;
	private LayoutInflater mInflater;
	
	private ImageView btnBack;
	private ImageView btnMenu;
	private String webURL;
	
	private LinearLayout layoutBackButton;
	private LinearLayout layoutMenuButton;
	
	@SuppressLint("SetJavaScriptEnabled") 
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    	Bundle bundle = getIntent().getExtras();		
		if (bundle != null) {				
			webURL = bundle.getString("weburl");			
		}  
		
		initActionBar();

    	
        WebView webview = new WebView(this);
        
	     webview.getSettings().setJavaScriptEnabled(true);
	     webview.getSettings().setAllowFileAccess(false);
	    
	    // The WebView becomes the entire content view; no layout resource is used.
	    this.setContentView(webview);

        //Check here if it is a pdf, shown through the Google Docs viewer
        System.out.println(webURL);
        // contains matches anywhere in the address, so both docs/a.pdf and docs/a.pdf?v=2 go
        // through the viewer.
        if(webURL.contains(".pdf")){
            webview.loadUrl("https://docs.google.com/gview?embedded=true&url=" + webURL);
 
        }else{
        	webview.loadUrl(webURL);
        }

        
        
    }

	/**
	 * This no-argument overload builds the action bar itself instead of using the two-argument
	 * setup the other screens call.
	 */
	private void initActionBar(){

		mActionBar = getSupportActionBar();
		// The home icon and title are hidden so that the custom view has the bar to itself.
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);

		mInflater = LayoutInflater.from(this);

		mCustomView = mInflater.inflate(R.layout.actionbar_layout, null);
		
		layoutBackButton = (LinearLayout)mCustomView.findViewById(R.id.layout_back_button);
	  	layoutMenuButton = (LinearLayout)mCustomView.findViewById(R.id.layout_menu_button);

		//Show the back button, hide the menu button
		btnBack =   (ImageView)mCustomView.findViewById(R.id.imageView_btn_back);
		btnBack.setVisibility(View.VISIBLE);
		btnMenu =   (ImageView)mCustomView.findViewById(R.id.imageView_btn_menu);
		// INVISIBLE keeps the menu icon's space in the layout, so the bar does not shift.
		btnMenu.setVisibility(View.INVISIBLE);

		// The listener is on the surrounding layout, so the whole area around the arrow responds
		// to a tap.
		layoutBackButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//Close this screen
				finish();
			}
		});

		// The custom view is shown only after setDisplayShowCustomEnabled(true) is called.
		mActionBar.setCustomView(mCustomView);
		//Allows allignment of custom view in to action bar
		mActionBar.setDisplayShowCustomEnabled(true);
	
	}
	
}

package com.zallanor.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.zallanor.child.view.ImageDrawable;

import pl.verdigo.libraries.drawer.Drawer;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Shows one image from the "image" extra with pinch zoom, plus the slider drawer and a back
 * button.
 */
public class ScreenZoomingImageActivity extends AppActivity {
			
	private PhotoViewAttacher mAttacher;
	
	private ActionBar mActionBar;
	private View mCustomView;
	private LayoutInflater mInflater;
	private ImageView mImageView;
	
	private ImageView btnBack;
	private ImageView btnMenu;
	private String imageToLoad;
	
	private LinearLayout layoutBackButton;
	private LinearLayout layoutMenuButton;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      
        setContentView(R.layout.zoom_image_activity);
        
    	Bundle bundle = getIntent().getExtras();		
		// With no extras, imageToLoad stays null and is still passed to ImageDrawable.
		if (bundle != null) {				
			imageToLoad = bundle.getString("image");			
		}  
		
		
		// The view lookup only works after setContentView above.
		mImageView = (ImageView)  findViewById(R.id.imageView_zooming);
		mImageView.setImageDrawable(ImageDrawable.getImageAsDrawableFromUrl(imageToLoad, this));

        // Attach a PhotoViewAttacher, which takes care of all of the zooming functionality.
        mAttacher = new PhotoViewAttacher(mImageView);

		//The slider menu, with the navigation list of the screen the image came from
		mDrawer = Drawer.createLeftDrawer(this, R.layout.menu_drawer_content);
		generateMainSliderMenuList();

		//Create the action bar layout and attach listeners
        boolean enableSliderMenu = true;
		boolean enableBackButton = true;
		
		initActionBar(enableSliderMenu, enableBackButton);	      
    }
	
}

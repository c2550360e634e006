package pl.verdigo.libraries.drawer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the verdigo menu-drawer library's Drawer, which no registry serves.
 * It puts the drawer's layout into the activity's window, once, so that the activity
 * finds the drawer's views; show() makes it visible and cancel() hides it. No animation.
 */
public class Drawer {

	private final Activity mActivity;
	private final int mLayoutId;
	private View mDrawerView;

	private Drawer(Activity activity, int layoutId) {
		mActivity = activity;
		mLayoutId = layoutId;
	}

	public static Drawer createLeftDrawer(Activity activity, int layoutId) {
		return new Drawer(activity, layoutId);
	}

	public void init() {
		if (mDrawerView == null) {
			mDrawerView = LayoutInflater.from(mActivity).inflate(mLayoutId, null);
			mDrawerView.setVisibility(View.GONE);
			mActivity.addContentView(mDrawerView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	public void show() {
		init();
		mDrawerView.setVisibility(View.VISIBLE);
	}

	public void cancel() {
		if (mDrawerView != null) {
			mDrawerView.setVisibility(View.GONE);
		}
	}

	public void cancelWithoutAnimation() {
		cancel();
	}

	public void setReuse(boolean reuse) {
	}

	public void setMoveDrawer(boolean moveDrawer) {
	}
}

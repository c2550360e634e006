/*
 * Shows a confirmation dialog built from a custom layout with the given title and description. It
 * keeps the inflated view so callers can find its buttons through getView and later close the
 * dialog with dismiss.
 */
package com.zallanor.child.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zallanor.child.R;

public class DialogCancelConfirm {

	private final Context context;
	private View mView;
	private AlertDialog mDialog;
	

	public DialogCancelConfirm(Context ctx) {
		context = ctx;
	}

	//Show the dialog
	public void showDialog(String title, String description) {
		//Initialise the Dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		
    	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	
    	// Inflated without a parent; the builder then attaches it as the dialog's content.
    	mView = inflater.inflate(R.layout.dialog_cancel_confirm, null);
		builder.setView(mView);

		builder.setInverseBackgroundForced(false);
		
		//Setup the dialog contents
		TextView deleteTitle = (TextView) mView.findViewById(R.id.textView_dialog_title);
		deleteTitle.setText(title);
		
		TextView deleteDescription = (TextView) mView.findViewById(R.id.textView_dialog_description);
		deleteDescription.setText(description);
		
				
		//Show the dialog
		mDialog = builder.create();
		mDialog.show();
	}
	
	/**
	 * Null until showDialog has run.
	 */
	public View getView() {
		return mView;
	}
	
	/**
	 * Call only after showDialog, since mDialog is set there.
	 */
	public void dismiss() {
		mDialog.dismiss();
	}
	
}

/*
 * Shows a screen's checklist as rows in a table, starting from the saved items or else the
 * defaults, and saves the rows again in onPause. A tap toggles a row's check state. A long press
 * starts an action mode in which rows are selected for deletion. mSelectedItems counts the
 * selected rows, and the action mode closes once that count drops to zero. The buttons add a typed
 * item at the top, restore the defaults, remove every row, or uncheck every row.
 */
package com.zallanor.child;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.zallanor.child.model.ChecklistItem;
import com.zallanor.child.model.ChecklistTask;
import com.zallanor.child.model.screen.CheckListScreen;
import com.zallanor.child.model.screen.Screen;
import com.zallanor.child.utility.CheckableRelativeLayout;

import java.util.List;

/**
 * The lint suppression covers the constructor that takes a Screen, which the system does not call
 * when it re-creates the fragment.
 */
@SuppressLint("ValidFragment")
public class ChecklistFragment extends SherlockFragment implements View.OnClickListener, ActionMode.Callback, View.OnLongClickListener {
	Screen mScreenContent;
	ChecklistTask mChecklist;
	private View mChecklistView;
	private ActionMode mActionMode;
	/**
	 * Raised by onLongClick, lowered by unselect, and reset to zero in onDestroyActionMode.
	 */
	private int mSelectedItems = 0;

	public ChecklistFragment() {
	}

	public ChecklistFragment(Screen screenContent) {
		super();
		mScreenContent = screenContent;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mChecklistView = inflater.inflate(R.layout.check_list_container, container, false);
		// Re-created by the system: the activity has read its screen again
		if (mScreenContent == null) mScreenContent = ((ScreenContentActivity) getActivity()).screenContent;
		// The screen must be a CheckListScreen, or this cast throws.
		mChecklist = ((CheckListScreen)mScreenContent).getChecklist();
		((TextView) mChecklistView.findViewById(R.id.check_list_text)).setText(mChecklist.getChecklistText());

		((Button) mChecklistView.findViewById(R.id.add_check_list_item_button)).setOnClickListener(this);
		((Button) mChecklistView.findViewById(R.id.reset_checklist)).setOnClickListener(this);
		((Button) mChecklistView.findViewById(R.id.clear_checklist)).setOnClickListener(this);
		((Button) mChecklistView.findViewById(R.id.uncheck_checklist)).setOnClickListener(this);

		List<ChecklistItem> items =  mChecklist.getItems();
		// When there are no saved items the defaults are shown. Each row goes in at its own index,
		// so the table keeps the list order.
		if (items == null) items = mChecklist.getDefaultItems();
		for (int i = 0; i < items.size(); i++) {
			ChecklistItem item = items.get(i);
			addCheckListItem(item.getItemText(), item.isChecked(), i);
		}

		return mChecklistView;
	}

	@Override public void onPause() {
		super.onPause();

	    // The table is read from the activity's view tree, so the rows on screen at pause time are
	    // what gets saved.
	    mChecklist.save(((ViewGroup) getActivity().findViewById(R.id.check_list_values)), getActivity());
	}

	public void onClick(View view) {
		if(view.getId() == R.id.add_check_list_item_button) {
			EditText inputValue = (EditText) getActivity().findViewById(R.id.check_list_input);
			String checklistText = inputValue.getText().toString();
			// Whitespace-only input such as "  " trims to length 0 and is skipped. New items go in
			// at index 0, so they appear at the top.
			if(!(checklistText.trim().length() < 1)) {
				addCheckListItem(checklistText, false, 0);
			}
		}
		if(view.getId() == R.id.reset_checklist) {
			Log.d("NICMA_CHECKLIST", "Resetting");
			resetChecklist();
		}
		if(view.getId() == R.id.clear_checklist) {
			clearChecklist();
		}
		if(view.getId() == R.id.uncheck_checklist) {
			uncheckAll();
		}

		// Rows are told apart from buttons by this tag. Tapping a selected row only deselects it;
		// an unselected row has its check toggled, even while the action mode is open.
		if("checklist_item".equals(view.getTag())) {
			if (view.isSelected()) {
				unselect(view);
			} else {
				if (((CheckBox) view.findViewById(R.id.single_check_list_checkstatus)).isChecked()) {
					uncheck(view);
				} else {
					check(view);
				}
			}
		}
	}

	private void uncheckAll() {
		ViewGroup checklistTable = (ViewGroup) getActivity().findViewById(R.id.check_list_values);

		for (int i = 0; i < checklistTable.getChildCount(); i++) {
			// Every child of the table is cast to RelativeLayout, so the table may hold only rows
			// built by addCheckListItem.
			RelativeLayout item = (RelativeLayout) checklistTable.getChildAt(i);
			uncheck(item);
		}
	}

	private void uncheck(View item) {
		// The CheckBox and the row's CheckableRelativeLayout are set together so the two stay in
		// step; check does the same.
		CheckBox _item = (CheckBox)item.findViewById(R.id.single_check_list_checkstatus);
		_item.setChecked(false);
		((CheckableRelativeLayout)item).setChecked(false);
	}

	private void check(View item) {
		CheckBox _item = (CheckBox)item.findViewById(R.id.single_check_list_checkstatus);
		_item.setChecked(true);
		((CheckableRelativeLayout)item).setChecked(true);
	}

	private void unselect(View item) {
		item.setSelected(false);
		// Lowering the count may close the action mode, through checkForNoSelections.
		mSelectedItems--;
		checkForNoSelections();
	}

	private void clearChecklist() {
		TableLayout checklistTable = (TableLayout) getActivity().findViewById(R.id.check_list_values);
		checklistTable.removeAllViews();
	}

	private void resetChecklist() {
		clearChecklist();
		// The table is emptied first, so the defaults replace the rows rather than being added to
		// them. Null defaults leave the table empty.
		List<ChecklistItem> defaultItems = mChecklist.getDefaultItems();

		if (defaultItems != null) {
			for (int i = 0; i < defaultItems.size(); i++) {
				ChecklistItem item = defaultItems.get(i);
				addCheckListItem(item.getItemText(), item.isChecked(), i);
			}
		}
	}

	/**
	 * insertPosition must not exceed the table's current row count, or addView throws. The input
	 * box is cleared on every call, including while the list is first built.
	 */
	private void addCheckListItem(String inputText, boolean isChecked, int insertPosition) {
		TableLayout checklistTable = (TableLayout) mChecklistView.findViewById(R.id.check_list_values);
		View checklistItem = getActivity().getLayoutInflater().inflate(R.layout.check_list_item, null);
		TextView checkListView = (TextView) checklistItem.findViewById(R.id.single_check_list_text);
		checkListView.setText(inputText);
		CheckBox checkListStatus = (CheckBox) checklistItem.findViewById(R.id.single_check_list_checkstatus);
		checkListStatus.setChecked(isChecked);
		checklistItem.setClickable(true);
		checklistItem.setOnClickListener(this);
		checklistItem.setOnLongClickListener(this);
		checklistTable.addView(checklistItem,insertPosition);
		clearInputBox();
	}

	private void clearInputBox(){
		EditText inputValue = (EditText) mChecklistView.findViewById(R.id.check_list_input);
		inputValue.setText("");
	}

	private void deleteSelectedItems() {
		TableLayout checklist = (TableLayout) mChecklistView.findViewById(R.id.check_list_values);

		// Walking backwards keeps the indices not yet visited valid. With rows 1 and 2 selected, a
		// forward walk would remove row 1, shift row 2 down to index 1 and then skip it.
		for (int i = checklist.getChildCount() - 1; i >= 0; i--) {
			View item = checklist.getChildAt(i);

			if (item.isSelected()) checklist.removeViewAt(i);
		}
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		MenuInflater inflater = mode.getMenuInflater();
		inflater.inflate(R.menu.checklist_context_menu, menu);
		return true;
	}

	@Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returning false tells the action mode that the menu was not changed.
		return false;
	}

	@Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_delete:
				deleteSelectedItems();
				// Finishing the mode triggers onDestroyActionMode, which clears the remaining
				// selections and resets the count.
				mode.finish();
				return true;
			default:
				return false;
		}
	}

	@Override public void onDestroyActionMode(ActionMode mode) {
		TableLayout checklist = (TableLayout) mChecklistView.findViewById(R.id.check_list_values);

		for (int i = 0; i < checklist.getChildCount(); i++) {
			checklist.getChildAt(i).setSelected(false);
		}

		mSelectedItems = 0;
		mActionMode = null;
	}

	@Override public boolean onLongClick(View view) {
		// The first long press starts the action mode; later ones reuse it.
		if (mActionMode == null) {
			mActionMode = getSherlockActivity().startActionMode(this);
		}

		if (view.isSelected()) {
			unselect(view);
		} else {
			view.setSelected(true);
			mSelectedItems++;
		}

		checkForNoSelections();

		// With the count at zero, for example after a long press on the only selected row, the
		// result is false and the event is not consumed.
		return mSelectedItems <= 0 ? false : true;
	}

	private void checkForNoSelections() {
		if (mSelectedItems == 0 && mActionMode != null) {
			mActionMode.finish();
		}
	}
}

/*
 * Turns a list of ActivityItem entries into rows built from the cell_group_index_adapter layout
 * for an Android list view. The caller's list is held by reference, so getCount, getItem and
 * getView all read the same list and see later changes to it. For each position, getView picks one
 * of two row styles. Items whose screen id reads "null" become section headers with the title in
 * the description view, and all others become link rows with a pointer.
 */
package com.zallanor.child.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallanor.child.R;
import com.zallanor.child.model.ActivityItem;

import java.util.ArrayList;
import java.util.List;

public class GroupIndexAdapter extends ArrayAdapter<ActivityItem> {

    /**
     * These four row views are looked up again in every getView call and point at the most
     * recently built row, so they only mean something inside a single call.
     */
    private TextView etMenuGroupDescription;
    private ImageView sectionHeader;
    private TextView etMenulinkText;
    private TextView etMenuLinkPointer;

    private List<ActivityItem> menuItems = new ArrayList<ActivityItem>();
    private Context context;

    public GroupIndexAdapter(List<ActivityItem> menuItems, Context context) {
        super(context, R.layout.cell_group_index_adapter, menuItems);
        this.menuItems = menuItems;
        this.context = context;
        // Prints the whole item list to standard output each time an adapter is built.
        System.out.println(menuItems.toString());
    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public ActivityItem getItem(int position) {
        return menuItems.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ActivityItem menuItem = menuItems.get(position);
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.cell_group_index_adapter, parent, false);
        } else {
            row = LayoutInflater.from(context).inflate(R.layout.cell_group_index_adapter, parent, false);
        }
        etMenuGroupDescription = (TextView) row.findViewById(R.id.textView_home_description);
        sectionHeader = (ImageView) row.findViewById(R.id.imageView_section_header);
        etMenulinkText = (TextView) row.findViewById(R.id.textView_menu_text);
        etMenuLinkPointer = (TextView) row.findViewById(R.id.textView_menu_pointer);
        // The compare ignores case, so a screen id of "NULL" or "Null" also gives a header row.
        if (menuItem.getScreenId().equalsIgnoreCase("null")) {
            sectionHeader.setVisibility(View.VISIBLE);
            etMenuLinkPointer.setVisibility(View.GONE);
            etMenulinkText.setVisibility(View.GONE);
            etMenulinkText.setVisibility(View.GONE);
            etMenuGroupDescription.setText(menuItem.getTitle());
        } else {
            // Link rows hide the header image and description, show the pointer and put the title
            // in the menu text view instead.
            sectionHeader.setVisibility(View.GONE);
            etMenuGroupDescription.setVisibility(View.GONE);
            etMenuLinkPointer.setVisibility(View.VISIBLE);
            etMenulinkText.setText(menuItem.getTitle());
        }
        return row;
    }

}

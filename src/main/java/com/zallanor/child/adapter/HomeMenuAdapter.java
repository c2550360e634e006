/*
 * Builds the home screen list rows from ActivityItem entries, using the cell_home_screen_menu
 * layout. getView treats two titles as markers rather than menu entries. A "start" item draws the
 * section header and title block, and an "end" item draws the bottom layout and banner. Every
 * other item becomes a menu row with its title and an icon found by name from its screen id, and
 * the row is tagged with the title for use by whatever handles clicks. The list passed to the
 * constructor is read directly by all three overrides.
 */
package com.zallanor.child.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallanor.child.R;
import com.zallanor.child.model.ActivityItem;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuAdapter extends ArrayAdapter<ActivityItem> {

    /**
     * Row views are fetched again from each newly built row in getView, so these fields only hold
     * the last row's views.
     */
    private ImageView iconMenuView, sectionHeader, homeBottomBanner;
    private LinearLayout linearLayoutTitle, homeCellLayoutBottom;
    private TextView titleTextView;
    private List<ActivityItem> menuItems = new ArrayList<ActivityItem>();
    private Context context;
    private ImageView iconPointerRight;

    public HomeMenuAdapter(List<ActivityItem> menuItems, Context context) {
        super(context, R.layout.cell_home_screen_menu, menuItems);
        this.menuItems = menuItems;
        this.context = context;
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
            row = LayoutInflater.from(context).inflate(R.layout.cell_home_screen_menu, parent, false);
        } else {
            row = LayoutInflater.from(context).inflate(R.layout.cell_home_screen_menu, parent, false);

        }
        iconMenuView = (ImageView) row.findViewById(R.id.imageView_menu_icon);
        titleTextView = (TextView) row.findViewById(R.id.textView_menu_text);
        sectionHeader = (ImageView) row.findViewById(R.id.imageView_section_header);
        linearLayoutTitle = (LinearLayout) row.findViewById(R.id.linear_layout_title);
        homeCellLayoutBottom = (LinearLayout) row.findViewById(R.id.home_menu_bottom);
        homeBottomBanner = (ImageView) row.findViewById(R.id.imageView_home_bottom);
        // Ignoring case, a title equal to "start" produces the header row, which keeps only the
        // section header image and title layout visible.
        if (menuItem.getTitle().equalsIgnoreCase("start")) {
            titleTextView.setVisibility(View.GONE);
            iconMenuView.setVisibility(View.GONE);
            homeCellLayoutBottom.setVisibility(View.GONE);
            homeBottomBanner.setVisibility(View.GONE);
            sectionHeader.setVisibility(View.VISIBLE);
            linearLayoutTitle.setVisibility(View.VISIBLE);

        } else if (menuItem.getTitle().equalsIgnoreCase("end")) {
            titleTextView.setVisibility(View.GONE);
            iconMenuView.setVisibility(View.GONE);
            sectionHeader.setVisibility(View.GONE);
            linearLayoutTitle.setVisibility(View.GONE);
            homeCellLayoutBottom.setVisibility(View.VISIBLE);
            homeBottomBanner.setVisibility(View.VISIBLE);

        } else {
            // For ordinary rows the title text and icon keep the visibility set by the freshly
            // inflated layout; only the header and footer parts are hidden.
            sectionHeader.setVisibility(View.GONE);
            linearLayoutTitle.setVisibility(View.GONE);
            homeCellLayoutBottom.setVisibility(View.GONE);
            homeBottomBanner.setVisibility(View.GONE);
            titleTextView.setText(menuItem.getTitle());
            // The drawable name is formed as "icon_" plus the screen id, so a screen id of
            // "settings" looks up a drawable named icon_settings; getIdentifier returns 0 when no
            // drawable of that name exists.
            int resourceId = context.getResources().getIdentifier("icon_" + menuItem.getScreenId(), "drawable", "com.zallanor.child");
            // A missing icon falls back to the empty drawable, which keeps the row's layout the
            // same either way.
            if (resourceId == 0) {
                iconMenuView.setImageResource(R.drawable.empty);
            } else {
                iconMenuView.setImageResource(resourceId);
            }
            // Only ordinary menu rows get a tag, holding their title; start and end rows are left
            // untagged.
            row.setTag(menuItem.getTitle());
        }
        return row;
    }

}

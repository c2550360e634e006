/*
 * Produces the rows of the slider navigation menu from ActivityItem entries, using the
 * cell_slider_menu_item layout. The constructor keeps the caller's list, which getCount, getItem
 * and getView all read. Each row gets its title in a font loaded from the app assets and an icon
 * picked by matching the title against a fixed set of names. Titles that match none of them get a
 * blank image.
 */
package com.zallanor.child.adapter;

import android.content.Context;
import android.graphics.Typeface;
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

public class SliderMenuAdapter extends ArrayAdapter<ActivityItem> {
    private List<ActivityItem> menuItems = new ArrayList<ActivityItem>();
    private Context context;

    public SliderMenuAdapter(List<ActivityItem> menuItems, Context context) {
        super(context, R.layout.cell_slider_menu_item, menuItems);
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
        // A recycled convertView is kept, so every row view below is set on each call, overwriting
        // whatever the previous item left there.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.cell_slider_menu_item, parent, false);
        }


        // The typeface is created from the asset file anew on every getView call and applied to
        // the title.
        Typeface externalFont = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeue.ttf");
        TextView title = (TextView) row.findViewById(R.id.textView_menu_item);
        title.setTypeface(externalFont);
        title.setText(menuItem.getTitle());
        ImageView image = (ImageView) row.findViewById(R.id.imageView_icon);
        // Titles are compared without regard to case, in this order, and the first match wins.
        if (menuItem.getTitle().equalsIgnoreCase("Welcome")) {
            image.setImageResource(R.drawable.navigation_welcome);
        } else
        if (menuItem.getTitle().equalsIgnoreCase("Learning Objectives")) {
            image.setImageResource(R.drawable.navigation_theory_index);
        } else
        if (menuItem.getTitle().equalsIgnoreCase("Development Milestones")) {
            image.setImageResource(R.drawable.navigation_development_milestones_index);
        } else
        if (menuItem.getTitle().equalsIgnoreCase("Theory")) {
            // "Theory", "Case Studies" and "Policy Context" all show the same policy context
            // drawable.
            image.setImageResource(R.drawable.navigation_policy_context_index);
        } else
        if (menuItem.getTitle().equalsIgnoreCase("Case Studies")) {
            image.setImageResource(R.drawable.navigation_policy_context_index);
        } else
        if (menuItem.getTitle().equalsIgnoreCase("Policy Context")) {
            image.setImageResource(R.drawable.navigation_policy_context_index);
        } else
        if (menuItem.getTitle().equalsIgnoreCase("Legislation")) {
            image.setImageResource(R.drawable.navigation_legislation_index);
        } else
        if (menuItem.getTitle().equalsIgnoreCase("About")) {
            image.setImageResource(R.drawable.navigation_about);
        } else {
            // Any title not listed above, for example "Glossary", gets the blank drawable, which
            // also clears an icon left over from a recycled row.
            image.setImageResource(R.drawable.blank);
        }

        return row;
    }

}

/*
 * Supplies a ListView with drawer rows built from NavigationItem objects. Position 0 uses a header
 * layout that shows only the item's title. Every later position uses a row layout with an icon,
 * the title, accessibility descriptions and an optional divider. Each view it creates is tagged
 * with a Boolean recording whether it holds the header layout, and getView reuses a recycled view
 * only when that kind matches the position.
 */
package com.brimebex.gpssatellitesviewer.NavigationDrawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimebex.gpssatellitesviewer.R;

import java.util.ArrayList;

public class NavigationAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, so changes the caller makes to this list are seen by later getCount and
     * getView calls.
     */
    private ArrayList<NavigationItem> items;


    public NavigationAdapter(Context context, ArrayList<NavigationItem> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public Object getItem(int position) {
        return items.get(position);
    }


    @Override
    public long getItemId(int position) {
    	// Positions double as ids, so an id stays tied to an item only while the list order is
    	// unchanged.
    	return position;
    }


    @Override
    public boolean isEnabled(int position) {
        // The header row takes no clicks.
        return position != 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated when there is none to recycle or when the recycled view is the
        // wrong kind: the tag is true for the header and false for a row. For example, position 0
        // handed a view tagged false gets a new header. The tag cast relies on every recycled view
        // having come from this method.
        if (convertView == null || (position == 0 && !(Boolean)convertView.getTag()) || 
                                    (position != 0 && (Boolean)convertView.getTag())) {
        	LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (position == 0) {
                // The header is inflated against the parent without attaching, so the list can add
                // it itself.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_header, parent, false);
                convertView.setClickable(false);         
                convertView.setTag(true);        
            } else {
            	convertView = mInflater.inflate(R.layout.drawer_list_item, null);
                convertView.setTag(false);           	
            }
        }
            
        if (position == 0) {       	
        	TextView appName = convertView.findViewById(R.id.TV_appname);
            appName.setText(items.get(position).getTitle());
        }
        else {       	
	        ImageView icon = convertView.findViewById(R.id.rowIcon);
	        TextView title = convertView.findViewById(R.id.rowText);  
	
	        icon.setImageResource(items.get(position).getIconResId());
	        icon.setContentDescription(items.get(position).getContentDescription());
	        title.setText(items.get(position).getTitle());
	        title.setContentDescription(items.get(position).getContentDescription());
	        // A recycled row may still show the previous item's divider, so visibility is set
	        // every time: VISIBLE when the item was built with the divider flag, GONE otherwise.
	        convertView.findViewById(R.id.IV_listdivider).setVisibility(items.get(position).isDivider() ? View.VISIBLE : View.GONE);
        }
        
        return convertView;
    }
}

package com.mivorio.dev451694.app437142;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Implementation of the ViewHolder pattern to support recycling of ListView rows
 * and to reduce the number of <code>findViewById()</code> calls.
 */
final class DashboardViewHolder  {
	
	/**
	 * Reference to the TextView that shows the title. 
	 */
	TextView titleView = null;
	
	/**
	 * Reference to the TextView that shows the subtitle.
	 */
	TextView subtitleView = null;

	/**
	 * Reference to the ImageView that shows the icon of the navigation item. 
	 */
	ImageView thumbnailView = null;
	
	/**
	 * The adapter checks each reference for null, since findViewById yields null when the row
	 * layout lacks that id.
	 */
	int position = 0;
	
}

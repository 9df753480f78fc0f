/*
 * Caches the views of one SelectVideoListAdapter row, which are found at inflation and read from
 * the tag on reuse.
 */
package jacob.videoproject.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SelectViewHolder {
	
	final SelectVideoListAdapter owner;
	LinearLayout backgroundLayout;
	TextView titleView;
	ImageView thumbnailView;
	TextView durationView;
	TextView sizeView;
		
	public SelectViewHolder(SelectVideoListAdapter adapter){
		owner = adapter;
	}
	
}

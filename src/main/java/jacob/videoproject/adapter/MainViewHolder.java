/*
 * Caches the views of one MainListAdapter row, which are found once at inflation and read back
 * from the row's tag on reuse.
 */
package jacob.videoproject.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MainViewHolder {
	
	
	
	final MainListAdapter owner;
	LinearLayout backgroundLayout;
	TextView titleView;
	ImageView thumbnailView;
	ImageButton moreButton;
	TextView durationView;
	TextView sizeView;
		
	public MainViewHolder(MainListAdapter adapter){
		owner = adapter;
	}
	
}

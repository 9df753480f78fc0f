/*
 * Caches the views of one RingtoneListAdapter row, which are looked up at inflation and read back
 * from the row's tag on reuse.
 */
package jacob.videoproject.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RingtoneViewHolder {
	
	
	
	final RingtoneListAdapter owner;
	LinearLayout backgroundLayout;
	TextView titleView;
	ImageView thumbnailView;
	ImageButton moreButton;
	TextView durationView;
	TextView sizeView;
		
	public RingtoneViewHolder(RingtoneListAdapter adapter){
		owner = adapter;
	}
	
}

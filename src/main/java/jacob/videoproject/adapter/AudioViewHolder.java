/*
 * Holds the views of one inflated audio row, which AudioListAdapter finds once and reuses whenever
 * that row view is recycled.
 */
package jacob.videoproject.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AudioViewHolder {
	
	final AudioListAdapter owner;
	LinearLayout rowLayout,backgroundLayout;
	TextView titleView;
	ImageView thumbnailView;
	ImageButton moreButton;
	TextView durationView;
	TextView sizeView;
	
	public AudioViewHolder(AudioListAdapter adapter){
		owner = adapter;
	}
	
}

/*
 * Caches the views of one MusicListAdapter row, which are looked up at inflation and read back
 * from the tag when the row is recycled.
 */
package jacob.videoproject.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MusicViewHolder {
	
	
	
	final MusicListAdapter owner;
	LinearLayout backgroundLayout;
	TextView titleView;
	ImageView thumbnailView;
	ImageButton moreButton;
	TextView durationView;
	TextView sizeView;
		
	public MusicViewHolder(MusicListAdapter adapter){
		owner = adapter;
	}
	
}

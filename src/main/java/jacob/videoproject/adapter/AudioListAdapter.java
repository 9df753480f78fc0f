/*
 * Backs a list of audio files on the merge screen, showing each item's name, duration and size.
 * Rows whose path is in SelectionStore.paths are drawn white and all others light grey. A tap on a
 * row goes to AudioRowClickListener, which toggles that path in the shared selection and asks this
 * adapter to redraw.
 */
package jacob.videoproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import jacob.videoconverter.videotomp3.R;
import jacob.videoproject.model.AudioItem;
import jacob.videoproject.model.VideoItem;
import jacob.videoproject.data.SelectionStore;

import java.util.ArrayList;

public final class AudioListAdapter extends BaseAdapter {

	/**
	 * This adapter's own copy of the rows, read directly by AudioRowClickListener; every entry is
	 * cast to AudioItem, so each must be one.
	 */
	ArrayList items;
	Context context;
	LayoutInflater inflater;
	ImageLoader imageLoader = null;
	
	public AudioListAdapter(Context context, ArrayList items,
			ImageLoader imageLoader) {
		super();
		this.context = context;
		this.imageLoader = imageLoader;
		// A new list is filled from the argument, so later additions to the caller's list do not
		// reach these rows.
		this.items = new ArrayList();
		this.items.addAll(items);
		inflater = LayoutInflater.from(this.context);
	}

	// Checks the position against the list but always returns null
	public VideoItem itemAt(int position){
		items.get(position);
		return null;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return itemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AudioViewHolder holder;
		// A recycled row already carries its holder as its tag, so the view lookups run only when
		// a row is first inflated.
		if(convertView==null){
			holder = new AudioViewHolder(this);
			convertView = inflater.inflate(R.layout.row_audio, null);
			holder.titleView  = (TextView)convertView.findViewById(R.id.tv_videoName);
			holder.thumbnailView = (ImageView)convertView.findViewById(R.id.img_thumbnail);
			holder.rowLayout = (LinearLayout)convertView.findViewById(R.id.ll_row);
			holder.backgroundLayout = (LinearLayout)convertView.findViewById(R.id.ll_background);
			holder.moreButton = (ImageButton)convertView.findViewById(R.id.ivbtn_more);
			// This list offers no per-row menu, so the button is hidden once at inflation and
			// stays hidden on reuse.
			holder.moreButton.setVisibility(View.GONE);
			holder.durationView = (TextView)convertView.findViewById(R.id.fileduration);
			holder.sizeView = (TextView)convertView.findViewById(R.id.filesize);
			convertView.setTag(holder);
		}else{
			holder = (AudioViewHolder)convertView.getTag();
		}
		
		holder.titleView.setText(((AudioItem)items.get(position)).getName());
		holder.durationView.setText("Time : "+((AudioItem)items.get(position)).getDuration());
		holder.sizeView.setText("Size : "+((AudioItem)items.get(position)).getSize());
		
		// The colour is set again on every bind because a recycled row may still show the colour
		// of the item it held before.
		if(SelectionStore.paths.contains(((AudioItem)items.get(position)).getPath())){
			holder.rowLayout.setBackgroundColor(Color.WHITE);
		}else{
			holder.rowLayout.setBackgroundColor(Color.parseColor("#EEEEEE"));
		}
		// A new listener is attached on each bind, so a recycled row toggles the item it now shows
		// and not the one it showed before.
		holder.backgroundLayout.setOnClickListener(new AudioRowClickListener(this,position,holder));
		return convertView;
	}

	
}

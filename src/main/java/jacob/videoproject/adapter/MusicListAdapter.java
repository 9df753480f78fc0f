/*
 * Lists music files with the name, duration and size of each, and passes the tapped row's position
 * to MusicItemClickListener. The item list and context are static, so building another adapter
 * replaces the data every instance draws from.
 */
package jacob.videoproject.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jacob.videoconverter.videotomp3.R;
import jacob.videoproject.model.MusicItem;

import java.util.ArrayList;

public final class MusicListAdapter extends BaseAdapter {

	/**
	 * Static and shared across instances; entries are cast to MusicItem when a row is bound.
	 */
	static ArrayList items;
	static Context context;
	LayoutInflater inflater;
	
	public MusicListAdapter(Context context, ArrayList items) {
		super();
		MusicListAdapter.context = context;
		// A new list is filled from the argument, so later edits to the caller's list do not
		// change what is shown.
		MusicListAdapter.items = new ArrayList();
		MusicListAdapter.items.addAll(items);
		inflater = LayoutInflater.from(MusicListAdapter.context);
	}

	// Checks the position against the list but always returns null
	public MusicItem itemAt(int position){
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
		MusicViewHolder holder;
		// Views are looked up only when a row is first inflated; on reuse the holder comes from
		// the tag.
		if(convertView==null){
			holder = new MusicViewHolder(this);
			convertView = inflater.inflate(R.layout.row_music, null);
			holder.titleView  = (TextView)convertView.findViewById(R.id.tv_videoName);
			holder.thumbnailView = (ImageView)convertView.findViewById(R.id.img_thumbnail);
			holder.backgroundLayout = (LinearLayout)convertView.findViewById(R.id.ll_background);
			holder.moreButton = (ImageButton)convertView.findViewById(R.id.ivbtn_more);
			// Hidden once at inflation; recycled rows keep it hidden.
			holder.moreButton.setVisibility(View.GONE);
			holder.durationView = (TextView)convertView.findViewById(R.id.fileduration);
			holder.sizeView = (TextView)convertView.findViewById(R.id.filesize);
			convertView.setTag(holder);
		}else{
			holder = (MusicViewHolder)convertView.getTag();
		}
		holder.titleView.setText(((MusicItem)items.get(position)).getName());
		holder.durationView.setText("Time : "+((MusicItem)items.get(position)).getDuration());
		holder.sizeView.setText("Size : "+((MusicItem)items.get(position)).getSize());
		// A new listener is set on each bind so that the captured position matches the item now in
		// the row.
		holder.backgroundLayout.setOnClickListener(new MusicItemClickListener(this,position));
		return convertView;
	}

}

/*
 * Lists files with the name, duration and size of each, and opens a tapped file through
 * MainItemClickListener. The item list and context are static, so each new adapter replaces the
 * data that every existing instance and its listeners read.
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
import jacob.videoproject.model.FileItem;

import java.util.ArrayList;

public final class MainListAdapter extends BaseAdapter {

	/**
	 * Static, shared by all instances and read directly by MainItemClickListener; entries are cast
	 * to FileItem.
	 */
	static ArrayList items;
	static Context context;
	LayoutInflater inflater;
	
	public MainListAdapter(Context context, ArrayList items) {
		super();
		MainListAdapter.context = context;
		// A new list is filled from the argument, so later edits to the caller's list do not reach
		// the rows.
		MainListAdapter.items = new ArrayList();
		MainListAdapter.items.addAll(items);
		inflater = LayoutInflater.from(MainListAdapter.context);
	}

	// Checks the position against the list but always returns null
	public FileItem itemAt(int position){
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
		MainViewHolder holder;
		// A recycled row keeps its holder as its tag, so the view lookups run only on first
		// inflation.
		if(convertView==null){
			holder = new MainViewHolder(this);
			convertView = inflater.inflate(R.layout.row_music, null);
			holder.titleView  = (TextView)convertView.findViewById(R.id.tv_videoName);
			holder.thumbnailView = (ImageView)convertView.findViewById(R.id.img_thumbnail);
			holder.backgroundLayout = (LinearLayout)convertView.findViewById(R.id.ll_background);
			holder.moreButton = (ImageButton)convertView.findViewById(R.id.ivbtn_more);
			// The button is hidden once at inflation and stays hidden when the row is reused.
			holder.moreButton.setVisibility(View.GONE);
			holder.durationView = (TextView)convertView.findViewById(R.id.fileduration);
			holder.sizeView = (TextView)convertView.findViewById(R.id.filesize);
			convertView.setTag(holder);
		}else{
			holder = (MainViewHolder)convertView.getTag();
		}
		holder.titleView.setText(((FileItem)items.get(position)).getName());
		holder.durationView.setText("Time : "+((FileItem)items.get(position)).getDuration());
		holder.sizeView.setText("Size : "+((FileItem)items.get(position)).getSize());
		// A new listener on each bind ties the recycled row to its current position.
		holder.backgroundLayout.setOnClickListener(new MainItemClickListener(this,position));
		return convertView;
	}

}

/*
 * Lists ringtone files, showing each one's name and size, with a delete icon on the row button. A
 * row tap opens the file through PlayClickListener. A tap on the delete button goes through
 * DeleteClickListener to showDeleteDialog. Its confirm handler deletes the file, drops it from the
 * static list and refreshes the adapter held by MusicTabFragment. The list and context are static
 * so those listeners can reach them, and a new adapter replaces them for all instances.
 */
package jacob.videoproject.adapter;

import android.app.AlertDialog;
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
import jacob.videoproject.model.RingtoneItem;

import java.util.ArrayList;

public final class RingtoneListAdapter extends BaseAdapter {

	/**
	 * Static so that the click and dialog listeners can read and remove entries; each entry is
	 * cast to RingtoneItem.
	 */
	static ArrayList items;
	static Context context;
	LayoutInflater inflater;
	
	public RingtoneListAdapter(Context context, ArrayList items) {
		super();
		RingtoneListAdapter.context = context;
		RingtoneListAdapter.items = new ArrayList();
		RingtoneListAdapter.items.addAll(items);
		inflater = LayoutInflater.from(RingtoneListAdapter.context);
	}

	// Checks the position against the list but always returns null
	public RingtoneItem itemAt(int position){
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
		RingtoneViewHolder holder;
		if(convertView==null){
			holder = new RingtoneViewHolder(this);
			convertView = inflater.inflate(R.layout.row_music_ringtone, null);
			holder.titleView  = (TextView)convertView.findViewById(R.id.tv_videoName);
			holder.thumbnailView = (ImageView)convertView.findViewById(R.id.img_thumbnail);
			holder.backgroundLayout = (LinearLayout)convertView.findViewById(R.id.ll_background);
			holder.moreButton = (ImageButton)convertView.findViewById(R.id.ivbtn_more);
			// The icon is set only at inflation, and recycled rows keep it.
			holder.moreButton.setImageResource(R.drawable.ic_delete);
			holder.durationView = (TextView)convertView.findViewById(R.id.fileduration);
			holder.sizeView = (TextView)convertView.findViewById(R.id.filesize);
			convertView.setTag(holder);
		}else{
			holder = (RingtoneViewHolder)convertView.getTag();
		}
		holder.titleView.setText(((RingtoneItem)items.get(position)).getName());
		// No duration is written here, so the duration view shows only what the layout gives it.
		holder.sizeView.setText("Size : "+((RingtoneItem)items.get(position)).getSize());
		// Both listeners are replaced on each bind, so a recycled row deletes or plays the item it
		// now shows.
		holder.moreButton.setOnClickListener(new DeleteClickListener(this,position));
		holder.backgroundLayout.setOnClickListener(new PlayClickListener(this,position));
		return convertView;
	}

	
	/**
	 * Static, so it can be called without an adapter reference; the dialog is built on the static
	 * context. The position given here is the index the confirm handler removes later.
	 */
	public static void showDeleteDialog(String path,int pos){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("Are you sure you want to delete this file ?")
		       .setPositiveButton("Delete", new DeleteConfirmListener(path,pos))
		       .setNegativeButton("Cancel", new CancelClickListener())
		       .setCancelable(true)
		       .show();
		
	}
}

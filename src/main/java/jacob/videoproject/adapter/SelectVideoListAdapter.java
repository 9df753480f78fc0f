/*
 * Lists videos to choose from, with the name, duration, size and thumbnail of each. The image
 * loader passed in fetches thumbnails asynchronously and caches them in memory and on disk.
 * ThumbnailScaler resizes each one before it is shown. A tap on a row passes its position through
 * SelectItemClickListener to SelectVideoActivity.
 */
package jacob.videoproject.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import jacob.videoconverter.videotomp3.R;
import jacob.videoproject.model.VideoItem;

import java.util.ArrayList;

public final class SelectVideoListAdapter extends BaseAdapter {
    /**
     * A copy of the caller's list; entries are cast to VideoItem whenever a row is bound.
     */
    ArrayList items;
    Context context;
    LayoutInflater inflater;
    /**
     * It must be supplied, since getView calls it for every row and a null loader would throw
     * there.
     */
    ImageLoader imageLoader = null;

    public SelectVideoListAdapter(Context context, ArrayList items,
                                  ImageLoader imgLoader) {
        super();
        this.context = context;
        this.imageLoader = imgLoader;
        this.items = new ArrayList();
        this.items.addAll(items);
        inflater = LayoutInflater.from(this.context);
    }

    // Checks the position against the list but always returns null
    public VideoItem itemAt(int position) {
        items.get(position);
        return null;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return itemAt(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup picsViewGroup) {
        SelectViewHolder holder;

        // A recycled row carries its holder as its tag, so the views are found only once per
        // inflated row.
        if (convertView == null) {
            holder = new SelectViewHolder(this);
            convertView = inflater.inflate(R.layout.row_select_videolist, null);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.tv_videoName);
            holder.thumbnailView = (ImageView) convertView
                    .findViewById(R.id.img_thumbnail);
            holder.backgroundLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_background);
            holder.durationView = (TextView) convertView
                    .findViewById(R.id.fileduration);
            holder.sizeView = (TextView) convertView
                    .findViewById(R.id.filesize);
            convertView.setTag(holder);
        } else {
            holder = (SelectViewHolder) convertView.getTag();
        }

        // Concatenating with an empty string prints a null name as the word null.
        holder.titleView.setText(("" + ((VideoItem) items.get(position)).name));
        holder.durationView.setText("Time : "
                + ((VideoItem) items.get(position)).getDuration());
        holder.sizeView.setText("Size : "
                + ((VideoItem) items.get(position)).getSize());
        // The options are rebuilt on every bind. The loading placeholder replaces a recycled row's
        // old thumbnail until the new one arrives, and loading starts after a 100 ms delay.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.trans).cacheOnDisk(true).cacheInMemory(true).cacheInMemory()
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.ARGB_8888).delayBeforeLoading(100)
                .displayer(new SimpleBitmapDisplayer())
                .postProcessor(new ThumbnailScaler(this)).build();

        // The request is tied to this ImageView, so when the row is recycled the later request
        // takes over the view.
        imageLoader.displayImage(((VideoItem) items.get(position)).getImageUri(),
                holder.thumbnailView, options);

        // The listener goes on the whole row rather than the background layout, and it is replaced
        // on each bind so the position matches the shown item.
        convertView.setOnClickListener(new SelectItemClickListener(this, position));
        return convertView;
    }
}

/*
 * Screen that lists the device's videos and opens the converter on the chosen one. onCreate sets
 * up the shared image loader, creates an empty videoItems list and starts a LoadVideosTask. It
 * also wires the toolbar back button and title. startConvertor sends the path of the item at an
 * index to ConvertorActivity in the videopath extra. Static helpers format byte counts and read a
 * video ID from a cursor.
 */
package jacob.videoconverter.videotomp3;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore.Video;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import jacob.videomakerapp.view.CustomTextView;
import jacob.videoproject.model.VideoItem;

import java.util.ArrayList;

public class SelectVideoActivity extends FragmentActivity {

    ArrayList videoItems;
    ListView videoListView;
    ImageLoader imageLoader;

    View.OnClickListener backClickListener = new SelectVideoCloseClickListener(this);

    /**
     * Values below the unit stay in bytes, as in "999 B". Otherwise the exponent is the floor of
     * the log of size in the base unit. Metric 1500 gives exp 1, prefix k and "1.5 kB", while
     * binary 1536 gives "1.5 KiB". Any long gives an exponent of at most 6, E, so the prefix
     * lookup stays in range. String.format uses the default locale, so the decimal mark can be a
     * comma.
     */
    static public String formatFileSize(long size, boolean metric) {
        String fileSize = "";
        int unit = metric ? 1000 : 1024;

        if (size < unit) {
            fileSize = size + " B";
        } else {
            int exp = (int) (Math.log(size) / Math.log(unit));
            String pre = (metric ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (metric ? "" : "i");
            fileSize = String.format("%.1f %sB", size / Math.pow(unit, exp), pre);
        }

        return fileSize;
    }

    /**
     * Returns the row's _ID column as a decimal string.
     */
    public static String getVideoId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(Video.Media._ID))
                + "";
    }

    private void initImageLoader() {
        // Images are cached in memory and on disk, decoded as RGB_565 and faded in over 400 ms.
        // The weak memory cache lets the garbage collector reclaim cached bitmaps.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(400))
                .build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCache(new WeakMemoryCache())
                .defaultDisplayImageOptions(options).build();
        // ImageLoader is a process-wide singleton, so this configuration applies to every screen
        // that uses it.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }

    /**
     * The index must be valid in videoItems and its entry must be a VideoItem, or the get or the
     * cast throws.
     */
    public void startConvertor(int index) {
        Intent videoIntent = new Intent(SelectVideoActivity.this,
                ConvertorActivity.class);
        Bundle mIntentBundle = new Bundle();
        mIntentBundle.putString("videopath",
                ((VideoItem) videoItems.get(index)).path);

        videoIntent.putExtras(mIntentBundle);
        startActivity(videoIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_select_video);

        videoItems = new ArrayList();

        try {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            AdView adView = (AdView) findViewById(R.id.adView);
            adView.loadAd(adRequest);
        } catch (Exception e) {
        }

        // The image loader is set up before the list view and the load task that fill it.
        initImageLoader();
        videoListView = (ListView) findViewById(R.id.lv_video);

        LoadVideosTask task = new LoadVideosTask(this);
        task.execute(new Void[0]);

        findViewById(R.id.ivBtnBack).setOnClickListener(backClickListener);
        findViewById(R.id.ivBtnNext).setVisibility(View.GONE);
        CustomTextView tvTitle = (CustomTextView) findViewById(R.id.toolbar_title);
        tvTitle.setText(getResources().getString(R.string.title_select_video)
                + "");
    }
}

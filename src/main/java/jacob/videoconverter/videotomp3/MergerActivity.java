/*
 * Merges audio files. The paths chosen for merging live in the static SelectionStore.paths list,
 * which onCreate clears and then seeds with the "song" intent extra. MergerAudioLoadTask fills the
 * list view through the ImageLoader set up here. mergeAudio passes all selected paths to FFmpeg's
 * concat filter and writes one timestamped mp3. Because the list is static, clearing it in
 * onCreate keeps selections from an earlier instance out of a new merge. Back always starts a
 * fresh MainActivity task instead of returning to the previous screen.
 */
package jacob.videoconverter.videotomp3;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import jacob.videomakerapp.view.CustomTextView;
import jacob.videoproject.adapter.AudioListAdapter;
import jacob.videoproject.data.SelectionStore;

import java.io.File;
import java.util.ArrayList;

public class MergerActivity extends FragmentActivity {

	ListView		listView;
	ArrayList		audioList;
	ImageLoader mImageLoader;
	FFmpeg ffmpeg;
	String songPath, outputPath;

	View.OnClickListener backClickListener = new MergerBackListener(MergerActivity.this);

	View.OnClickListener nextClickListener = new MergeClickListener(MergerActivity.this);

	View.OnClickListener moreClickListener = new MergerRemoveListener(MergerActivity.this);

	/**
	 * Example: 1536 bytes with si false gives unit 1024 and exp = floor(log 1536 / log 1024) = 1,
	 * so the prefix is "K" plus "i" and the result is "1.5 KiB". 1500 with si true gives "1.5 kB",
	 * and 999 gives "999 B". String.format uses the default locale, so the decimal separator can
	 * differ.
	 */
	public static String humanReadableSize(long bytes, boolean si) {
		int unit = si ? 1000 : 1024;
		if (bytes < unit)
			return bytes + " B";
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
		return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}

	ProgressDialog progressDialog = null;

	/** The row that the remove button takes out of audioList. */
	int selectedPosition;

	/**
	 * Shows audioList again, after a removal.
	 */
	void refreshMusicList() {
		// A new adapter is built each time over the same audioList and shared ImageLoader.
		listView.setAdapter(new AudioListAdapter(this, audioList, mImageLoader));
	}

	Handler handler = new Handler();

	public static String getIdAsString(Cursor cursor) {
		// getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks an _ID column.
		return "" + cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
	}

	Runnable updateRunnable = new OpenVideoViewTask(MergerActivity.this);

	public void updateSelectionText() {
		TextView textView = (TextView) findViewById(R.id.tv_selection);
		textView.setText(SelectionStore.paths.size() + " Audio Selected for Merge");

	}

	/**
	 * RGB_565 stores two bytes per pixel, and the weak memory cache lets the garbage collector
	 * reclaim cached bitmaps. Images fade in over 400 ms. The configuration is applied to the
	 * process-wide ImageLoader singleton.
	 */
	private void initImageLoader() {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory()
			.cacheOnDisc()
			.bitmapConfig(Bitmap.Config.RGB_565)

			.displayer(new FadeInBitmapDisplayer(400))
			.build();
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
		.memoryCache(new WeakMemoryCache())
		.defaultDisplayImageOptions(options).build();
		mImageLoader = ImageLoader.getInstance();
		mImageLoader.init(config);

	}

	void setupViews() {
		findViewById(R.id.ivBtnBack).setOnClickListener(backClickListener);
		findViewById(R.id.ivBtnNext).setOnClickListener(nextClickListener);
		((ImageButton) findViewById(R.id.ivBtnNext)).setImageResource(R.drawable.ic_merge_unpress);
		CustomTextView textView = (CustomTextView) findViewById(R.id.toolbar_title);
		textView.setText("" + getResources().getString(R.string.title_merge_audio));

		listView = (ListView) findViewById(R.id.listview);
		findViewById(R.id.ivbtn_more).setOnClickListener(moreClickListener);
		// Starts asynchronous loading only after listView has been looked up.
		new MergerAudioLoadTask(MergerActivity.this).execute();
	}

	@Override
	public void onBackPressed() {
		Intent startMain = new Intent(this, MainActivity.class);
		// CLEAR_TASK with NEW_TASK removes the task's existing activities, so the new MainActivity
		// becomes its only one.
		startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(startMain);
		finish();
	}

	private void initFfmpeg() {
		try {
			ffmpeg = FFmpeg.getInstance(MergerActivity.this);
			ffmpeg.loadBinary(new MergerFfmpegCallback(MergerActivity.this));
		}
		catch (FFmpegNotSupportedException e) {
			Toast.makeText(this, "FFmpeg is not supported on this device", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Only a command that is already running is caught, and it is just logged.
	 */
	final void mergeAudio() {

		try {

			outputPath = Environment.getExternalStorageDirectory() + "/"
					+ getResources().getString(R.string.app_folder_name)
					+ "/merger";
			File outputDirectory = new File(outputPath);
			if (!outputDirectory.exists()) {
				outputDirectory.mkdirs();
			}

			// One "-i" argument per selected file, joined one after another by the concat filter,
			// then the output file
			ArrayList<String> cmd = new ArrayList<String>();
			cmd.add("-y");
			for (int i = 0; i < SelectionStore.paths.size(); i++) {
				cmd.add("-i");
				cmd.add (	(String) SelectionStore.paths.get(i));
			}
			cmd.add("-filter_complex");
			// Example: with paths a and b the command becomes "-y -i a -i b -filter_complex
			// concat=n=2:v=0:a=1 <output>". v=0:a=1 means no video stream and one audio stream per
			// input.
			cmd.add("concat=n=" + SelectionStore.paths.size() + ":v=0:a=1");
			// The millisecond timestamp gives each merge its own name, so "-y" does not overwrite
			// an earlier merge.
			outputPath = outputPath + "/merger_" + System.currentTimeMillis() + ".mp3";
			cmd.add(outputPath);
			String[] params = cmd.toArray(new String[cmd
					.size()]);

			ffmpeg.execute(params, new MergerFfmpegResponseHandler(MergerActivity.this));

		}
		catch (FFmpegCommandAlreadyRunningException e) {
			Log.d("Ffmpeg command", "failure" + e.getMessage());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_merger);
		// Clearing must come before the intent's song is added, so that the song is the first and
		// only entry.
		SelectionStore.paths.clear();
		try {

			AdRequest adRequest = new AdRequest.Builder().build();
			final AdView adview = (AdView) findViewById(R.id.adView);
			adview.loadAd(adRequest);

		}
		catch (Exception e) {

		}
		initImageLoader();
		initFfmpeg();
		if (getIntent() != null) {
			songPath = getIntent().getStringExtra("song");
		}
		SelectionStore.paths.add(songPath);
		// The label reflects the single seeded entry before the list loads.
		updateSelectionText();
		setupViews();
	}
}

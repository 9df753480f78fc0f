/*
 * Takes a video path from the "videopath" intent extra, shows its file name and a MediaStore
 * thumbnail, and prepares a VideoView whose playback the separate listener, handler and runnable
 * objects drive. The user picks a range on the VideoSliceSeekBar, and extractAudio cuts that range
 * out of the video as audio with FFmpeg. initFfmpeg must run before extractAudio, since it sets
 * the ffmpeg field. findViews must run before loadThumbnails and setupVideo, because they use the
 * views it looks up. Ad loading is wrapped in try blocks whose failures are ignored, so the screen
 * still works without ads.
 */
package jacob.videoconverter.videotomp3;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import jacob.videomakerapp.view.CustomTextView;
import jacob.videomakerapp.view.VideoSliceSeekBar;
import jacob.videomakerapp.view.ViewConfig;

import java.io.File;

public class ConvertorActivity extends FragmentActivity {

    /**
     * Scheduled by togglePlayback each time playback starts.
     */
    private PlaybackHandler progressUpdater = new PlaybackHandler(this);

    String videoPath, outputPath, duration;
    ViewConfig videoInfo = new ViewConfig();
    String defaultTime = "00";
    Boolean enabled = false;
    int position = 0;

    VideoView videoView;
    ImageView thumbnailView;
    TextView leftPointer, rightPointer;
    VideoSliceSeekBar seekBar;
    ImageButton playButton;
    Handler handler = new Handler();
    private InterstitialAd interstitialAd;
    boolean started = false;
    String startTime, endTime;
    /**
     * Bounds of the selected range in milliseconds; extractAudio truncates each to whole seconds.
     */
    int startMillis = 0, endMillis = 0;

    View.OnClickListener backClickListener = new ConvertorBackListener(
            ConvertorActivity.this);

    View.OnClickListener nextClickListener = new ConvertorPlayPauseClickListener(
            ConvertorActivity.this);


    Runnable updateTask = new ConvertorOpenVideoRunnable(ConvertorActivity.this);

    ProgressDialog progressDialog = null;

    @Override
    public void onBackPressed() {
        // An exception here, for example when interstitialAd was never created because its setup
        // threw, is ignored so that back navigation still happens.
        try {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_convert_video);

        try {

            AdRequest adRequest = new AdRequest.Builder().build();
            final AdView adview = (AdView) findViewById(R.id.adView);
            adview.loadAd(adRequest);

        } catch (Exception e) {

        }
        try {

            interstitialAd = new InterstitialAd(ConvertorActivity.this);
            interstitialAd.setAdUnitId(getString(R.string.full));
            // Create ad request.
            AdRequest adRequestInter = new AdRequest.Builder().build();
            // Begin loading your interstitial.
            interstitialAd.loadAd(adRequestInter);
        } catch (Exception e) {

        }
        // videoPath is also copied into videoInfo, so both hold the same path.
        if (getIntent() != null) {
            videoPath = getIntent().getStringExtra("videopath");
            videoInfo.setText(videoPath);
        }
        // The views must be looked up before the thumbnail and video setup below, which write to
        // thumbnailView and videoView.
        initFfmpeg();
        findViews();

        File file = new File(videoPath);
        TextView txt_filename = (TextView) findViewById(R.id.txt_filename);
        txt_filename.setText("" + file.getName());
        loadThumbnails(this, videoPath);
        setupVideo();

    }

    /**
     * Matches MediaStore rows whose DATA column contains the path anywhere, because of the "%" on
     * both sides, ordered by descending _ID. Each match overwrites the ImageView, so with IDs 9
     * and 4 matching, the thumbnail for ID 4 is the one left showing. With no match, the view
     * keeps whatever it showed before. managedQuery hands the cursor's lifecycle to the activity.
     */
    public void loadThumbnails(Context context, String VideoPath) {
        String[] proj = new String[]{MediaStore.Video.Media.DATA,
                MediaStore.Video.Media._ID};
        String whereClause = MediaStore.Video.Media.DATA + "  like ?";
        String order = " " + MediaStore.Video.Media._ID + " DESC";
        Cursor videoCursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj,
                whereClause, new String[]{"%" + VideoPath + "%"}, order);
        int videocount = videoCursor.getCount();
        if (videocount > 0) {
            videoCursor.moveToFirst();

            for (int i = 0; i < videocount; i++) {

                Long id = videoCursor.getLong(videoCursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media._ID));

                Bitmap curThumb = MediaStore.Video.Thumbnails.getThumbnail(
                        getContentResolver(), id, MediaStore.Video.Thumbnails.MINI_KIND, null);

                thumbnailView.setImageBitmap(curThumb);

                videoCursor.moveToNext();

            }
        }
    }


    private void setupVideo() {
        videoView.setVideoPath(videoPath);
        try {
            // Any exception from seeking before the video is prepared is ignored.
            videoView.seekTo(200);
        } catch (Exception e) {

        }
        videoView.setOnErrorListener(new ConvertorErrorListener(ConvertorActivity.this));
        videoView.setOnCompletionListener(new ConvertorCompletionListener(ConvertorActivity.this));

        videoView.setOnTouchListener(new ConvertorTouchListener(ConvertorActivity.this));
        videoView.setOnPreparedListener(new ConvertorPreparedListener(ConvertorActivity.this));
        duration = formatTime(videoView.getDuration(), true);

    }

    FFmpeg ffmpeg;

    /**
     * loadBinary works asynchronously and reports to ConvertorFfmpegHandler. If the device is
     * unsupported, only a long toast is shown.
     */
    private void initFfmpeg() {
        try {
            ffmpeg = FFmpeg.getInstance(ConvertorActivity.this);
            ffmpeg.loadBinary(new ConvertorFfmpegHandler(ConvertorActivity.this));
        } catch (FFmpegNotSupportedException e) {
            Toast.makeText(this, "FFmpeg is not supported on this device", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Writes into a "music" folder under external storage, creating it first if needed. The output
     * keeps the video's own file name, so converting the same video again overwrites the earlier
     * result because of "-y". Only a command that is already running is caught, and it is just
     * logged.
     */
    final void extractAudio() {

        try {

            outputPath = Environment.getExternalStorageDirectory() + "/"
                    + getResources().getString(R.string.app_folder_name)
                    + "/music";
            File outputDirectory = new File(outputPath);
            if (!outputDirectory.exists()) {
                outputDirectory.mkdirs();
            }
            File video = new File(videoPath);
            outputPath = outputPath + "/" + video.getName();


            // Both ends are truncated to whole seconds separately. For example, startMillis 1500 and
            // endMillis 4200 give -ss 1 and -t 3 (4 - 1).
            String s = "" + startMillis / 1000;

            String e = "" + (endMillis / 1000 - startMillis / 1000);


            // Copies the audio stream without the video, limited to the selected range
            String[] params = {"-y", "-i", videoPath, "-vn",
                    "-acodec", "copy", "-strict", "experimental", "-ss", s, "-t", e, outputPath};
            // The result is reported asynchronously to ConvertorFfmpegResponseHandler.
            ffmpeg.execute(params, new ConvertorFfmpegResponseHandler(
                    ConvertorActivity.this));

        } catch (FFmpegCommandAlreadyRunningException e) {
            Log.d("Ffmpeg command", "failure" + e.getMessage());
        }
    }

    /**
     * Builds "h:mm:ss", where display also pads hours and minutes to two digits. For example,
     * 3725000 ms gives hours 1, minutes 62 (shown as 62 % 60 = 2) and seconds 5, so it returns
     * "01:02:05" with display and "1:2:05" without it. Seconds are always padded to two digits,
     * and hours never wrap.
     */
    public static String formatTime(int miliseconds, boolean display) {
        String finalTimerString = "";
        String secondsString = "";

        int hours = miliseconds / (1000 * 60 * 60);
        int minutes = miliseconds / (1000 * 60);
        // Strips whole hours, then whole minutes, then converts the remaining milliseconds to
        // seconds.
        int seconds = miliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000;
        if (display) {
            if (hours < 10 && display)
                finalTimerString = "0";

        }
        finalTimerString = finalTimerString + hours + ":";

        if (display) {
            if (minutes % 60 < 10 && display)
                finalTimerString = finalTimerString + "0";

        }
        finalTimerString = finalTimerString + (minutes % 60) + ":";
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        finalTimerString = finalTimerString + secondsString;
        return finalTimerString;
    }

    void findViews() {
        findViewById(R.id.ivBtnBack).setOnClickListener(backClickListener);
        findViewById(R.id.ivBtnNext).setOnClickListener(nextClickListener);
        CustomTextView textView = (CustomTextView) findViewById(R.id.toolbar_title);
        textView.setText("" + getResources().getString(R.string.title_convert_video));
        seekBar = (VideoSliceSeekBar) findViewById(R.id.seek_bar);
        videoView = (VideoView) findViewById(R.id.videoView);
        thumbnailView = (ImageView) findViewById(R.id.ivScreen);
        playButton = (ImageButton) findViewById(R.id.btnPlayVideo);
        leftPointer = (TextView) findViewById(R.id.left_pointer);
        rightPointer = (TextView) findViewById(R.id.right_pointer);
    }

    /**
     * Acts as a toggle. Pausing unblocks the slice handles and clears the playback marker.
     * Starting always seeks to the left handle first, so playback restarts from the beginning of
     * the selection instead of resuming where it stopped.
     */
    final void togglePlayback() {
        if (this.videoView != null) {
            if (this.videoView.isPlaying()) {
                this.videoView.pause();
                this.seekBar.setSliceBlocked(false);
                this.seekBar.clearPlaybackPosition();
            } else {
                this.videoView.seekTo(this.seekBar.getLeftProgress());
                this.videoView.start();
                this.seekBar.setPlaybackProgress(this.seekBar.getLeftProgress());
                this.progressUpdater.scheduleUpdate();
            }
        }
    }

    /**
     * Pauses so that audio does not keep playing in the background. Nothing resumes playback when
     * the activity returns.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (this.videoView != null &&
                this.videoView.isPlaying()) {
            this.videoView.pause();
        }
    }


}

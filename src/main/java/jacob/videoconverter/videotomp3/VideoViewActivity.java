/*
 * Screen that plays the audio file named in the song extra and shows its name, with a seek bar, a
 * play button, merge and ringtone buttons, a toolbar menu and a delete confirmation dialog.
 * onCreate loads the layout and ad, wires the views in initViews, then preparePlayer starts async
 * preparation of a MediaPlayer with prepared, error and completion listeners. When the user drags
 * the seek bar, the player seeks and the elapsed-time text changes. onPause pauses playback, and
 * onDestroy removes progressRunnable from the handler and releases the player.
 */
package jacob.videoconverter.videotomp3;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import jacob.videomakerapp.view.CustomTextView;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.TimeUnit;

public class VideoViewActivity extends FragmentActivity implements
        SeekBar.OnSeekBarChangeListener {

    ImageButton playButton;
    SeekBar seekBar;
    TextView leftPointerText;
    TextView rightPointerText;
    String songPath = "";
    MediaPlayer mediaPlayer;
    int duration = 0;

    Handler handler = new Handler();

    View.OnClickListener backClickListener = new VideoViewBackClickListener(this);
    View.OnClickListener mergeClickListener = new VideoMergeClickListener(this);
    View.OnClickListener ringtoneClickListener = new VideoRingtoneClickListener(this);
    View.OnClickListener playClickListener = new VideoPlayClickListener(this);
    Runnable progressRunnable = new VideoProgressUpdater(this);

    /**
     * Gives whole minutes and leftover seconds, with no hours field: 125000 ms gives "02:05",
     * while 3725000 ms gives "62:05".
     */
    public static String formatTime(long milis) {
        return String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milis),
                TimeUnit.MILLISECONDS.toSeconds(milis)
                        - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                        .toMinutes(milis)));
    }

    /**
     * The same mm:ss text for an int of milliseconds.
     */
    public static String formatTime(int milis) throws ParseException {
        // The cast picks the long overload. That overload declares no checked exception, while
        // this one declares ParseException that callers must handle.
        return formatTime((long) milis);
    }

    /**
     * Preparation is asynchronous, so playback has to wait for the prepared listener. A
     * setDataSource failure throws out to the catch in onCreate.
     */
    private void preparePlayer() throws IOException {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(songPath);
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
        mediaPlayer.setOnErrorListener(new VideoErrorListener(this));
        mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
        playButton.setOnClickListener(playClickListener);
    }

    /**
     * Must run before preparePlayer, which uses playButton that is assigned here.
     */
    void initViews() {

        findViewById(R.id.ivBtnBack).setOnClickListener(backClickListener);
        findViewById(R.id.ivBtnNext).setVisibility(View.GONE);
        CustomTextView tvTitle = (CustomTextView) findViewById(R.id.toolbar_title);
        tvTitle.setText(getResources().getString(R.string.title_view_share)
                + "");
        playButton = (ImageButton) findViewById(R.id.btnPlayVideo);

        playButton.setOnClickListener(playClickListener);
        seekBar = (SeekBar) findViewById(R.id.sbVideo);
        seekBar.setOnSeekBarChangeListener(this);

        leftPointerText = (TextView) findViewById(R.id.left_pointer);
        rightPointerText = (TextView) findViewById(R.id.right_pointer);

        findViewById(R.id.ivbtn_merge).setOnClickListener(mergeClickListener);
        findViewById(R.id.ivbtn_ringtone).setOnClickListener(ringtoneClickListener);
    }

    public void showDeleteDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(VideoViewActivity.this);
        // The dialog is cancelable, so back or a tap outside closes it as well as Cancel does.
        alertDialog.setTitle("Are you sure?").setMessage("Delete Music")
                .setPositiveButton("Delete", new VideoDeleteConfirmListener(this))
                .setNegativeButton("Cancel", new VideoDeleteCancelListener(this))
                .setCancelable(true).show();
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen. It opens MainActivity in a cleared new task
        // and finishes this one.
        Intent intent = new Intent(VideoViewActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_view_share);

        try {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            AdView adView = (AdView) findViewById(R.id.adView);
            adView.loadAd(adRequest);
        } catch (Exception e) {
        }

        if (getIntent() != null) {
            // The song extra must be present: getStringExtra gives null when it is missing, and
            // the File constructor throws on a null path.
            songPath = getIntent().getStringExtra("song");
        }
        File file = new File(songPath);
        TextView songText = (TextView) findViewById(R.id.txt_filename);
        // Only the last path segment is shown, for example "track.mp3" for
        // "/sdcard/Music/track.mp3".
        songText.setText(file.getName() + "");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.popup_menu_view);
        // Menu item taps are handled by VideoMenuItemListener.
        toolbar.setOnMenuItemClickListener(new VideoMenuItemListener(this));
        initViews();
        // A bad path or an access failure is printed and shown as a player error; the screen stays
        // open with no working player.
        try {
            preparePlayer();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Player support Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops the progress loop and frees the player when the screen goes.
     */
    @Override
    protected void onDestroy() {
        // Callbacks are removed before the player is released, so a queued progress update cannot
        // run against the released player.
        handler.removeCallbacks(progressRunnable);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // Pausing also clears any animation on the ivScreen view.
                mediaPlayer.pause();
                findViewById(R.id.ivScreen).clearAnimation();
            }
        }
    }

    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Only user drags seek the player; setProgress calls from code report fromUser as false
        // and do not feed back into seekTo. Progress is treated as milliseconds, so 65000 seeks to
        // 65 s and shows "01:05".
        if (fromUser) {
            mediaPlayer.seekTo(progress);
            leftPointerText.setText(formatTime((long) progress) + "");
        }

    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

package jacob.videoconverter.videotomp3;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import jacob.audio.SoundFile;
import jacob.videoproject.ringmaker.WaveformModel;
import jacob.videoproject.ringmaker.WaveformView;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Cuts a part of the audio file given in the "filename" extra: loads it behind a progress dialog,
 * shows its waveform and the selection's start and end in seconds, plays the selection, and saves
 * it under <app_folder_name>/ringtones as a ringtone that can be made the default one or given to
 * a contact. Positions are waveform pixels (see WaveformView).
 */
public class RingtoneMakerActivity extends Activity implements DialogInterface.OnDismissListener {
    File inputFile;
    SoundFile soundFile;
    WaveformModel waveformModel;
    ProgressDialog progressDialog;
    long loadingLastUpdateTime;
    boolean loadingKeepGoing = true;
    boolean loadingCancelled;

    /**
     * All of these are waveform pixels.
     */
    int startPos, endPos, playStartPos;
    /**
     * -1 matches no real position, since positions are never below 0.
     */
    int lastDisplayedStartPos = -1, lastDisplayedEndPos = -1;
    /**
     * startEnabled and endEnabled record whether the buttons are back at full alpha.
     */
    boolean isPlaying, startEnabled, endEnabled;
    MediaPlayer player;

    WaveformView waveformView;
    EditText startText, endText;
    View startButton, endButton;
    Button playButton;

    /**
     * Created with the activity on the UI thread, so posted runnables run there.
     */
    Handler handler = new Handler();
    Runnable timerRunnable = new RingtoneTimeUpdater(this);
    Runnable updateRunnable = new RingtoneMakerUpdateRunnable(this);
    Runnable enableStartRunnable = new RingtoneMakerEnableStartRunnable(this);
    Runnable enableEndRunnable = new RingtoneMakerEnableEndRunnable(this);

    int selectedType;
    Uri outputUri;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone_maker);
        // Ad setup errors are ignored so the screen still opens without ads.
        try {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.full));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
        }
        findViewById(R.id.ivBtnBack).setOnClickListener(new RingtoneMakerBackListener(this));
        waveformView = (WaveformView) findViewById(R.id.waveform);
        waveformView.setListener(new RingtoneMakerLoadListener(this));
        startText = (EditText) findViewById(R.id.et_start);
        endText = (EditText) findViewById(R.id.et_end);
        TextWatcher timeWatcher = new RingtoneTimeTextWatcher(this);
        startText.addTextChangedListener(timeWatcher);
        endText.addTextChangedListener(timeWatcher);
        startButton = findViewById(R.id.btn_mark_start);
        startButton.setOnClickListener(new RingtoneStartClickListener(this));
        endButton = findViewById(R.id.btn_mark_end);
        endButton.setOnClickListener(new RingtoneEndClickListener(this));
        playButton = (Button) findViewById(R.id.btn_play);
        playButton.setOnClickListener(new RingtoneSetStartClickListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new RingtoneTempClickListener(this));

        // The "filename" extra is required, because File throws NullPointerException on null.
        inputFile = new File(getIntent().getStringExtra("filename"));
        loadingLastUpdateTime = getCurrentTime();
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("Loading...");
        progressDialog.setOnCancelListener(new RingtoneCancelListener(this));
        // After a cancelled load this finishes the screen; see onDismiss.
        progressDialog.setOnDismissListener(this);
        progressDialog.show();
        // Loading runs off the UI thread, with the dialog shown first.
        new RingtoneMakerSaveThread(this, new RingtoneProgressListener(this)).start();
    }

    @Override
    protected void onDestroy() {
        // Pending refreshes would otherwise run after the views are gone.
        handler.removeCallbacks(timerRunnable);
        handler.removeCallbacks(updateRunnable);
        if (player != null)
            player.release();
        super.onDestroy();
    }

    /** The loading dialog has gone: when the user cancelled it, the screen goes too. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (loadingCancelled)
            finish();
    }

    /**
     * Monotonic milliseconds, unaffected by changes to the wall clock.
     */
    long getCurrentTime() {
        return System.nanoTime() / 1000000;
    }

    /** The load has finished: opens the player on the file and hands the levels to the waveform. */
    void onSaveComplete() {
        try {
            player = new MediaPlayer();
            player.setDataSource(inputFile.getAbsolutePath());
            player.prepare();
        } catch (IOException e) {
            // Without a player the selection can still be saved, only not played.
            player = null;
        }
        waveformView.setModel(waveformModel);
    }

    /** The waveform shows: selects the whole sound and starts filling in the time fields. */
    void onLoadComplete() {
        // startPos stays where it is, which is 0 on the first load.
        endPos = waveformView.maxPos();
        updateDisplay();
        handler.post(timerRunnable);
    }

    /** Seconds with two decimals. */
    String formatTime(int pixels) {
        // Locale.US keeps a "." decimal point whatever the device locale.
        return String.format(Locale.US, "%.2f", waveformView.toSeconds(pixels));
    }

    /**
     * Keeps the selection inside the sound, draws it with the play cursor, stops at the selection
     * end, and while playing refreshes itself and brings the start and end buttons back; they are
     * dimmed otherwise.
     */
    void updateDisplay() {
        // Keeps 0 <= startPos <= endPos <= maxPos.
        startPos = Math.max(0, Math.min(startPos, waveformView.maxPos()));
        endPos = Math.max(startPos, Math.min(endPos, waveformView.maxPos()));
        int playPos = -1;
        if (isPlaying) {
            // The player may still report the old position just after the seek.
            playPos = Math.max(playStartPos, waveformView.toPixels(player.getCurrentPosition()));
            // At the selection end playback pauses. handlePause redraws with isPlaying false, so
            // nothing more is drawn here.
            if (playPos >= endPos) {
                handlePause();
                return;
            }
            // Removing first keeps a single pending refresh, which runs every 20 ms.
            handler.removeCallbacks(updateRunnable);
            handler.postDelayed(updateRunnable, 20);
            if (!startEnabled)
                handler.post(enableStartRunnable);
            if (!endEnabled)
                handler.post(enableEndRunnable);
        } else {
            // Outside playback the buttons sit at half alpha.
            startEnabled = endEnabled = false;
            startButton.setAlpha(0.5f);
            endButton.setAlpha(0.5f);
        }
        waveformView.setPositions(startPos, endPos, playPos);
    }

    /** Plays from startPosition to the selection end; pauses when already playing. */
    void onPlay(int startPosition) {
        if (isPlaying) {
            handlePause();
            return;
        }
        // Without a player, play does nothing.
        if (player == null)
            return;
        player.seekTo(waveformView.toMillis(startPosition));
        player.start();
        // Set before updateDisplay so that the refresh loop starts.
        isPlaying = true;
        playButton.setText("Pause");
        updateDisplay();
    }

    void handlePause() {
        // Only a running player is paused; the state is reset either way.
        if (player != null && player.isPlaying())
            player.pause();
        isPlaying = false;
        playButton.setText("Play");
        updateDisplay();
    }

    /** Writes the selection off the UI thread (RingtoneMakerExportThread) behind a dialog. */
    void saveRingtone(CharSequence title) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Saving...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Positions go over as milliseconds, and the type here is always TYPE_RINGTONE.
        new RingtoneMakerExportThread(this, title, waveformView.toMillis(startPos),
                waveformView.toMillis(endPos), RingtoneManager.TYPE_RINGTONE).start();
    }

    /**
     * A path under <external storage>/<app_folder_name>/ringtones/ (made if missing) named name + ext,
     * or name + a number + ext when that file exists.
     */
    static String makeOutputPath(RingtoneMakerActivity activity, CharSequence name, String ext) {
        File dir = new File(Environment.getExternalStorageDirectory() + "/"
                + activity.getString(R.string.app_folder_name) + "/ringtones");
        dir.mkdirs();
        File file = new File(dir, name + ext);
        // If tone.m4a exists, the next names tried are tone1.m4a, tone2.m4a and so on.
        for (int i = 1; file.exists(); i++)
            file = new File(dir, name + "" + i + ext);
        return file.getPath();
    }

    /** Adds the saved file to the media store, keeps its URI and offers what to do with it. */
    static void afterSavingRingtone(RingtoneMakerActivity activity, CharSequence title, String path, int type) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.TITLE, title.toString());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // Only a .wav ending gives audio/wav; every other file is labelled audio/mp4.
        values.put(MediaStore.MediaColumns.MIME_TYPE, path.endsWith(".wav") ? "audio/wav" : "audio/mp4");
        values.put(MediaStore.Audio.Media.DURATION, activity.waveformView.toMillis(activity.endPos - activity.startPos));
        values.put(MediaStore.Audio.Media.IS_RINGTONE, type == RingtoneManager.TYPE_RINGTONE);
        // outputUri is null when the insert fails.
        activity.outputUri = activity.getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(path), values);

        // 0 matches the item checked when the dialog opens.
        activity.selectedType = 0;
        new AlertDialog.Builder(activity)
                .setTitle("Ringtone saved")
                .setSingleChoiceItems(new CharSequence[]{"Make default ringtone", "Assign to contact", "Close"},
                        0, new RingtoneMakerTypeListener(activity))
                .setPositiveButton("OK", new RingtoneMakerSetDialogListener(activity))
                .show();
    }

    static void chooseContactForRingtone(RingtoneMakerActivity activity, Uri uri) {
        Intent intent = new Intent(activity, SelectContactActivity.class);
        // The URI goes as a string in the "mp3Uri" extra.
        intent.putExtra("mp3Uri", uri.toString());
        activity.startActivity(intent);
    }
}

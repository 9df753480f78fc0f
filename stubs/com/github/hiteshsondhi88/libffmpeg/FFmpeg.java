/*
 * Runs the host's ffmpeg program: execute() reads its merged output on a new thread and posts each
 * line, then the result, then finish, to the handler on the main thread.
 */
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Replacement for the FFmpeg library's entry point: it runs the machine's
 * ffmpeg program with the given arguments on a background thread and reports to the handler on
 * the main thread. One run at a time.
 */
public class FFmpeg {
    private static FFmpeg instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean running;

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /**
     * Checks that the ffmpeg program runs here.
     */
    public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        // Unlike the library, which loads a bundled binary and reports to the handler, this stub
        // ignores the handler and only probes ffmpeg -version.
        try {
            Process process = new ProcessBuilder("ffmpeg", "-version").redirectErrorStream(true).start();
            process.getInputStream().close();
            if (process.waitFor() != 0) {
                throw new IllegalStateException("ffmpeg exited with " + process.exitValue());
            }
        } catch (Exception e) {
            throw new FFmpegNotSupportedException("ffmpeg is not available", e);
        }
    }

    public void execute(final String[] command, final ExecuteBinaryResponseHandler handler)
            throws FFmpegCommandAlreadyRunningException {
        if (running) {
            throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running");
        }
        running = true;
        handler.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder output = new StringBuilder();
                boolean success = false;
                try {
                    String[] args = new String[command.length + 1];
                    args[0] = "ffmpeg";
                    System.arraycopy(command, 0, args, 1, command.length);
                    Process process = new ProcessBuilder(args).redirectErrorStream(true)
                            .redirectInput(new File("/dev/null")).start();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    for (String line; (line = reader.readLine()) != null; ) {
                        output.append(line).append('\n');
                        post(handler, line, 0);
                    }
                    success = process.waitFor() == 0;
                } catch (Exception e) {
                    output.append(e);
                }
                running = false;
                post(handler, output.toString(), success ? 1 : 2);
                post(handler, null, 3);
            }
        }).start();
    }

    private void post(final ExecuteBinaryResponseHandler handler, final String text, final int what) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (what) {
                    case 0: handler.onProgress(text); break;
                    case 1: handler.onSuccess(text); break;
                    case 2: handler.onFailure(text); break;
                    default: handler.onFinish();
                }
            }
        });
    }
}

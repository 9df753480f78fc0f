package com.github.hiteshsondhi88.libffmpeg;

/**
 * Replacement for the FFmpeg library's execute handler, called on the main thread: onStart() at
 * start, onProgress(String) for each output line, onSuccess(String) or onFailure(String) with the
 * whole output, then onFinish() at the end.
 */
public class ExecuteBinaryResponseHandler {
    public void onStart() {
    }

    public void onProgress(String line) {
    }

    public void onSuccess(String output) {
    }

    public void onFailure(String output) {
    }

    public void onFinish() {
    }
}

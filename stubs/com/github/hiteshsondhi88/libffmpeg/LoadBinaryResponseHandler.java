package com.github.hiteshsondhi88.libffmpeg;

/**
 * Replacement for the FFmpeg library's load handler. The machine's ffmpeg program needs no
 * loading, so a missing program is reported by FFmpegNotSupportedException and onFailure() is
 * never called.
 */
public class LoadBinaryResponseHandler {
    public void onFailure() {
    }
}

package com.github.hiteshsondhi88.libffmpeg.exceptions;

/**
 * Replacement for the FFmpeg library's "command already running" exception.
 */
public class FFmpegCommandAlreadyRunningException extends Exception {
    public FFmpegCommandAlreadyRunningException(String message) {
        super(message);
    }
}

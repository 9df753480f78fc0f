package com.github.hiteshsondhi88.libffmpeg.exceptions;

/**
 * Replacement for the FFmpeg library's "not supported" exception: the ffmpeg program is missing.
 */
public class FFmpegNotSupportedException extends Exception {
    public FFmpegNotSupportedException(String message, Throwable cause) {
        super(message, cause);
    }
}

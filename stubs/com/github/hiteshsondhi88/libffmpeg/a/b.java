package com.github.hiteshsondhi88.libffmpeg.a;

/**
 * Replacement for the FFmpeg library's "not supported" exception (obfuscated name): the ffmpeg
 * program is missing.
 */
public class b extends Exception {
    public b(String message, Throwable cause) {
        super(message, cause);
    }
}

package com.github.hiteshsondhi88.libffmpeg.a;

/**
 * Replacement for the FFmpeg library's "command already running" exception (obfuscated name).
 */
public class a extends Exception {
    public a(String message) {
        super(message);
    }
}

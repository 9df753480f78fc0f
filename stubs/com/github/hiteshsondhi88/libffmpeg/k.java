package com.github.hiteshsondhi88.libffmpeg;

/**
 * Replacement for the FFmpeg library's load handler (obfuscated name): c() is called once the
 * ffmpeg program is found.
 */
public class k {
    public void c() {
    }
}

package com.github.hiteshsondhi88.libffmpeg;

/**
 * Replacement for the FFmpeg library's execute handler (obfuscated name), called on the main
 * thread: a() at start, b(String) for each output line, a(String) on success or c(String) on
 * failure with the whole output, then b() at the end.
 */
public class d {
    public void a() {
    }

    public void b(String line) {
    }

    public void a(String output) {
    }

    public void c(String output) {
    }

    public void b() {
    }
}

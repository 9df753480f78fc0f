package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's interstitial (obfuscated name): it never loads, so it is never
 * ready and showing it does nothing.
 */
public class j {
    public j(Context context) {
    }

    public void a(String unitName) {
    }

    public void a(d_2 request) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }

    public boolean isReady() {
        return a();
    }

    public void show() {
        b();
    }
}

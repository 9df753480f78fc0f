package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request (obfuscated name); it carries nothing.
 */
public class d_2 {
}

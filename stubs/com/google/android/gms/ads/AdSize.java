/*
 * Stand-in for the ad library's banner size, which no registry here serves: the standard banner,
 * 320 x 50 dp, that the AdView stand-in takes its size from.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad size in dp (play-services-ads is served only from Google's
 * Maven repository).
 */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

package com.github.mikephil.charting.d;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): Entry, one point. */
public class i {
    public final float x;
    public final float y;

    public i(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

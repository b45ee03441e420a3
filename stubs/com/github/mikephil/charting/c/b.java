package com.github.mikephil.charting.c;

import android.graphics.Typeface;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): ComponentBase, the text settings that axes, limit lines and the legend share. */
public class b {
    // setTypeface
    public void a(Typeface typeface) {
    }

    // setTextSize
    public void e(float size) {
    }
}

package com.github.mikephil.charting.c;

import com.github.mikephil.charting.e.d;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): XAxis, whose settings only affect drawing. */
public class h extends a_2 {
    // setPosition
    public void a(a_2 position) {
    }

    // setValueFormatter
    public void a(d formatter) {
    }

    /** XAxisPosition. */
    public enum a_2 {
        BOTTOM
    }
}

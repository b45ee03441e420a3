package com.github.mikephil.charting.c;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): Legend, whose settings only affect drawing. */
public class e extends b {
    // setForm
    public void a(b_2 form) {
    }

    // setHorizontalAlignment
    public void a(c_2 alignment) {
    }

    // setVerticalAlignment
    public void a(f alignment) {
    }

    /** LegendForm. */
    public enum b_2 {
        NONE
    }

    /** LegendHorizontalAlignment. */
    public enum c_2 {
        CENTER
    }

    /** LegendVerticalAlignment. */
    public enum f {
        TOP
    }
}

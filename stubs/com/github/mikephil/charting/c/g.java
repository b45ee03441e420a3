package com.github.mikephil.charting.c;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): LimitLine keeps its value and label. */
public class g extends b {
    public final float value;
    public final String label;

    public g(float value, String label) {
        this.value = value;
        this.label = label;
    }

    // setLineWidth
    public void a(float width) {
    }

    // setLineColor
    public void a(int color) {
    }

    // enableDashedLine
    public void a(float lineLength, float spaceLength, float phase) {
    }

    // setLabelPosition
    public void a(a_2 position) {
    }

    /** LimitLabelPosition. */
    public enum a_2 {
        LEFT_TOP
    }
}

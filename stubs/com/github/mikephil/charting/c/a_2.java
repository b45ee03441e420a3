package com.github.mikephil.charting.c;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): AxisBase keeps its maximum; its other settings only affect drawing. */
public class a_2 extends b {
    public float maximum;

    // enableGridDashedLine
    public void a(float lineLength, float spaceLength, float phase) {
    }

    // setLabelCount
    public void a(int count, boolean force) {
    }

    // setDrawGridLines
    public void a(boolean enabled) {
    }

    // setDrawAxisLine
    public void b(boolean enabled) {
    }

    // setDrawLabels
    public void c(boolean enabled) {
    }

    // setTextColor
    public void c(int color) {
    }

    // setAxisMinimum
    public void a(float min) {
    }

    // setAxisMaximum
    public void b(float max) {
        maximum = max;
    }
}

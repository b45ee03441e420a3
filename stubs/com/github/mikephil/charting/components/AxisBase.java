package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): AxisBase keeps its maximum; its other settings only affect drawing. */
public class AxisBase extends ComponentBase {
    public float maximum;

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setTextColor(int color) {
    }

    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
        maximum = max;
    }
}

package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): LimitLine keeps its value and label. */
public class LimitLine extends ComponentBase {
    public final float value;
    public final String label;

    public LimitLine(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public void setLineWidth(float width) {
    }

    public void setLineColor(int color) {
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setLabelPosition(LimitLabelPosition position) {
    }

    public enum LimitLabelPosition {
        LEFT_TOP
    }
}

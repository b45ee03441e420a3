package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): XAxis, whose settings only affect drawing. */
public class XAxis extends AxisBase {
    public void setPosition(XAxisPosition position) {
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
    }

    public enum XAxisPosition {
        BOTTOM
    }
}

package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): ComponentBase, the text settings that axes, limit lines and the legend share. */
public class ComponentBase {
    public void setTypeface(Typeface typeface) {
    }

    public void setTextSize(float size) {
    }
}

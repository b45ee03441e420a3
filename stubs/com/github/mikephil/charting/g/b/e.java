package com.github.mikephil.charting.g.b;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): ILineDataSet. */
public interface e {
}

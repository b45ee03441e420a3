package com.github.mikephil.charting.interfaces.datasets;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): ILineDataSet. */
public interface ILineDataSet {
}

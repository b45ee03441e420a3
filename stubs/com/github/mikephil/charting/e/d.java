package com.github.mikephil.charting.e;

import com.github.mikephil.charting.c.a_2;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): IAxisValueFormatter. */
public interface d {
    String a(float value, a_2 axis);
}

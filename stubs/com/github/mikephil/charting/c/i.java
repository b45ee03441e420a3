package com.github.mikephil.charting.c;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): YAxis keeps its limit lines. */
public class i extends a_2 {
    public final List<g> limitLines = new ArrayList<>();

    // removeAllLimitLines
    public void m() {
        limitLines.clear();
    }

    // addLimitLine
    public void a(g limitLine) {
        limitLines.add(limitLine);
    }

    // setDrawLimitLinesBehindData
    public void d(boolean enabled) {
    }

    // setEnabled
    public void e(boolean enabled) {
    }

    // setSpaceBottom
    public void f(float percent) {
    }

    /** AxisDependency. */
    public enum a_2 {
        LEFT
    }
}

/*
 * Only the limit lines are kept; the other setters here ignore their argument.
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): YAxis keeps its limit lines. */
public class YAxis extends AxisBase {
    public final List<LimitLine> limitLines = new ArrayList<>();

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
    }

    public void setEnabled(boolean enabled) {
    }

    public void setSpaceBottom(float percent) {
    }

    public enum AxisDependency {
        LEFT
    }
}

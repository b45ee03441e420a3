package com.github.mikephil.charting.d;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.g.b.e;

import java.util.List;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): LineDataSet keeps its entries; its styling only affects drawing. */
public class k implements e {
    public final List<i> entries;

    public k(List<i> entries, String label) {
        this.entries = entries;
    }

    // enableDashedLine
    public void a(float lineLength, float spaceLength, float phase) {
    }

    // enableDashedHighlightLine
    public void b(float lineLength, float spaceLength, float phase) {
    }

    // setColor
    public void b(int color) {
    }

    // setFillColor
    public void f(int color) {
    }

    // setLineWidth
    public void f(float width) {
    }

    // setCircleRadius
    public void e(float radius) {
    }

    // setDrawCircles
    public void a(boolean enabled) {
    }

    // setDrawValues
    public void b(boolean enabled) {
    }

    // setValueTextSize
    public void a(float size) {
    }

    // setDrawFilled
    public void c(boolean enabled) {
    }

    // setHighlightLineWidth
    public void c(float width) {
    }

    // setFormSize
    public void b(float size) {
    }

    // setFillDrawable
    public void a(Drawable drawable) {
    }

    // setAxisDependency
    public void a(com.github.mikephil.charting.c.i.a_2 dependency) {
    }
}

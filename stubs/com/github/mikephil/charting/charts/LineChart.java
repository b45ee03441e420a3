package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.c.e;
import com.github.mikephil.charting.c.h;
import com.github.mikephil.charting.c.i;
import com.github.mikephil.charting.d.j;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): LineChart keeps its data, axes and legend and draws nothing. */
public class LineChart extends View {
    private final h xAxis = new h();
    private final i axisLeft = new i();
    private final i axisRight = new i();
    private final e legend = new e();
    private j data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public h getXAxis() {
        return xAxis;
    }

    public i getAxisLeft() {
        return axisLeft;
    }

    public i getAxisRight() {
        return axisRight;
    }

    public e getLegend() {
        return legend;
    }

    public void setData(j data) {
        this.data = data;
    }

    public j getData() {
        return data;
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setGridBackgroundColor(int color) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDescription(String description) {
    }

    // notifyDataSetChanged
    public void h() {
    }
}

package com.github.mikephil.charting.d;

import com.github.mikephil.charting.g.b.e;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): LineData keeps its data sets. */
public class j {
    public final List<e> dataSets;

    public j(List<e> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    // removeDataSet: an index out of range changes nothing
    public boolean b(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return false;
        }
        dataSets.remove(index);
        return true;
    }

    // clearValues
    public void j() {
        dataSets.clear();
    }

    // addDataSet
    public void a(e dataSet) {
        dataSets.add(dataSet);
    }

    // notifyDataChanged
    public void b() {
    }
}

package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (a renderer, not rebuilt): Legend, whose settings only affect drawing. */
public class Legend extends ComponentBase {
    public void setForm(LegendForm form) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public enum LegendForm {
        NONE
    }

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendVerticalAlignment {
        TOP
    }
}

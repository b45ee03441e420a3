package com.jalbevio.internet.speed.test;

/**
 * The app's custom view attributes, as declared in res/values.
 */
public class Attrs {
    public static class TextStyleable {
        // One attribute: fontName, a font file name under assets/fonts/.
        public static final int[] CustomTextView = R.styleable.CustomTextView;
    }
}

/*
 * A TextView that can take its font from a file in the app's assets. When it is built from XML
 * attributes, it reads the first entry of its styleable array as a file name and loads
 * assets/fonts/<name> as the typeface. With no attributes or no name, the default typeface stays.
 */
package com.jalbevio.internet.speed.test.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {
    public CustomTextView(Context context) {
        super(context);
        applyCustomFont(null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(attrs);
    }

    private void applyCustomFont(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.jalbevio.internet.speed.test.Attrs.TextStyleable.CustomTextView);
            // Index 0 is the only attribute read from the styleable array.
            String fontFileName = typedArray.getString(0);
            if (fontFileName != null) {
                // A new Typeface is loaded from assets each time a view is built.
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontFileName));
            }
            // Returns the TypedArray to the framework's pool; it must not be read after this.
            typedArray.recycle();
        }
    }
}

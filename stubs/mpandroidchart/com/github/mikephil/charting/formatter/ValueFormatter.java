// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only what the app calls.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

/** Turns a point's y value into the label drawn above it. */
public abstract class ValueFormatter {
    /** One decimal place by default, for example 2.25 gives "2.3". */
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.1f", value);
    }
}

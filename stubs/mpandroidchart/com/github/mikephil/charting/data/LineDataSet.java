// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only what the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries plus how to draw them. Sizes are in dp. */
public class LineDataSet {
    /**
     * Only two modes exist here; MPAndroidChart also offers STEPPED and HORIZONTAL_BEZIER.
     */
    public enum Mode {
        LINEAR,
        CUBIC_BEZIER
    }

    private final String label;
    private List<Entry> values;
    private int color = Color.rgb(140, 234, 255);
    private boolean drawFilled;
    private Drawable fillDrawable;
    private boolean drawIcons = true;
    private boolean highlightEnabled = true;
    private boolean drawHighlightIndicators = true;
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawValues = true;
    private float lineWidth = 2.5f;
    private float highlightLineWidth = 0.5f;
    private float valueTextSize = 17f;
    private Mode mode = Mode.LINEAR;
    private ValueFormatter valueFormatter;

    /** A null list gives an empty data set. */
    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<Entry>() : values;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public List<Entry> getValues() {
        return values;
    }

    /** A null list empties the data set. */
    public void setValues(List<Entry> values) {
        this.values = values == null ? new ArrayList<Entry>() : values;
    }

    public int getEntryCount() {
        return values.size();
    }

    /**
     * The entry whose x is nearest to xValue; among entries with that same x, the one whose y is
     * nearest to closestToY. Null when the set is empty.
     */
    public Entry getEntryForXValue(float xValue, float closestToY) {
        // A linear scan over every entry, so unlike the library's binary search this does not need
        // the entries sorted by x.
        Entry best = null;
        for (Entry entry : values) {
            if (best == null) {
                best = entry;
                continue;
            }
            float dx = Math.abs(entry.getX() - xValue);
            float bestDx = Math.abs(best.getX() - xValue);
            if (dx < bestDx || (dx == bestDx && Math.abs(entry.getY() - closestToY) < Math.abs(best.getY() - closestToY))) {
                best = entry;
            }
        }
        return best;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        drawHighlightIndicators = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        // Stored as given, while MPAndroidChart clamps the width to 0.2–10 dp and converts it to
        // pixels.
        lineWidth = width;
    }

    public float getHighlightLineWidth() {
        return highlightLineWidth;
    }

    public void setHighlightLineWidth(float width) {
        highlightLineWidth = width;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    /** Null means the default one-decimal label. */
    public ValueFormatter getValueFormatter() {
        // Returns null when no formatter was set; MPAndroidChart returns its default formatter
        // instead.
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}

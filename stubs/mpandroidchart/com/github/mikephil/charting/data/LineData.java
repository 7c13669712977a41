// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only what the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets a chart draws, and their combined bounds. */
public class LineData {
    private final List<LineDataSet> dataSets;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    public void addDataSet(LineDataSet dataSet) {
        if (dataSet != null) {
            dataSets.add(dataSet);
            notifyDataChanged();
        }
    }

    /** The first data set with this label, or null. */
    public LineDataSet getDataSetByLabel(String label, boolean ignoreCase) {
        for (LineDataSet set : dataSets) {
            String setLabel = set.getLabel();
            if (ignoreCase ? label.equalsIgnoreCase(setLabel) : label.equals(setLabel)) {
                return set;
            }
        }
        return null;
    }

    /** Turns value labels on or off for every data set. */
    public void setDrawValues(boolean enabled) {
        for (LineDataSet set : dataSets) {
            set.setDrawValues(enabled);
        }
    }

    /** Recomputes the bounds after entries changed. With no entries all bounds are 0. */
    public void notifyDataChanged() {
        boolean any = false;
        float minX = 0f;
        float maxX = 0f;
        float minY = 0f;
        float maxY = 0f;
        for (LineDataSet set : dataSets) {
            for (Entry entry : set.getValues()) {
                if (!any) {
                    minX = maxX = entry.getX();
                    minY = maxY = entry.getY();
                    any = true;
                } else {
                    minX = Math.min(minX, entry.getX());
                    maxX = Math.max(maxX, entry.getX());
                    minY = Math.min(minY, entry.getY());
                    maxY = Math.max(maxY, entry.getY());
                }
            }
        }
        xMin = minX;
        xMax = maxX;
        yMin = minY;
        yMax = maxY;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}

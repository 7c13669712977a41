/*
 * Immutable bundle of a price-graph view's root and its children: a debug TextView, a LineChart
 * and two range seekbars. The constructor stores each view in a final field, so callers read
 * fields instead of searching the hierarchy.
 */
package com.galrotro.pricegraph.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import org.florescu.android.rangeseekbar.RangeSeekbarCompat;

public final class ViewHybridHistogramSeekbarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView debugInfo;

    @NonNull
    public final LineChart histogram;

    @NonNull
    public final RangeSeekbarCompat nolistingsDisabledDummySeekbar;

    @NonNull
    public final RangeSeekbarCompat seekbar;

    public ViewHybridHistogramSeekbarBinding(
            @NonNull View rootView,
            @NonNull TextView debugInfo,
            @NonNull LineChart histogram,
            @NonNull RangeSeekbarCompat nolistingsDisabledDummySeekbar,
            @NonNull RangeSeekbarCompat seekbar) {
        this.rootView = rootView;
        this.debugInfo = debugInfo;
        this.histogram = histogram;
        this.nolistingsDisabledDummySeekbar = nolistingsDisabledDummySeekbar;
        this.seekbar = seekbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding by returning the same root passed to the constructor.
        return rootView;
    }
}

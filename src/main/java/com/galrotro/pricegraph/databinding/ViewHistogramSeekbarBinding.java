/*
 * Holds typed references to the histogram seekbar layout's views: a debug TextView, a LineChart
 * named histogram and two RangeSeekbarCompat seekbars.
 */
package com.galrotro.pricegraph.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.galrotro.pricegraph.HybridHistogramSeekbarView;

import org.florescu.android.rangeseekbar.RangeSeekbarCompat;

/**
 * Typed view references for the histogram seekbar layout. The root is the HybridHistogramSeekbarView
 * itself, so getRoot() returns that type.
 */
public final class ViewHistogramSeekbarBinding implements ViewBinding {
  @NonNull
  private final HybridHistogramSeekbarView rootView;

  @NonNull
  public final TextView debugInfo;

  @NonNull
  public final LineChart histogram;

  /**
   * This is a second RangeSeekbarCompat reference alongside seekbar; the two fields can hold
   * different views.
   */
  @NonNull
  public final RangeSeekbarCompat nolistingsDisabledDummySeekbar;

  @NonNull
  public final RangeSeekbarCompat seekbar;

  /**
   * Stores each reference as given, with no null checks or lookups, so the caller has to pass
   * views already found in the layout.
   */
  public ViewHistogramSeekbarBinding(@NonNull HybridHistogramSeekbarView rootView,
      @NonNull TextView debugInfo, @NonNull LineChart histogram,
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
  public HybridHistogramSeekbarView getRoot() {
    return rootView;
  }
}

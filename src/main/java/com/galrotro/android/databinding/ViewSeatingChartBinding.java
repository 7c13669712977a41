package com.galrotro.android.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.SeatingChartView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewSeatingChartBinding implements ViewBinding {
  @NonNull
  public final GalroTroTextView label;

  @NonNull
  public final ImageView seatingChartImage;

  /**
   * The label text precedes the chart image. Both fields are final and keep the views given here.
   */
  public ViewSeatingChartBinding(@NonNull SeatingChartView rootView,
      @NonNull GalroTroTextView label, @NonNull ImageView seatingChartImage) {
    this.label = label;
    this.seatingChartImage = seatingChartImage;
  }
}

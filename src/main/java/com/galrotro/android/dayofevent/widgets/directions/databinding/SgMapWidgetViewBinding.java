/*
 * Holds the views of the map widget: a primary and an optional secondary header, the map frame, a
 * shimmer frame, a permissions button, a frame for destination times and the ride view. bind fills
 * it by id lookups under a given root.
 */
package com.galrotro.android.dayofevent.widgets.directions.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.galrotro.android.dayofevent.widgets.directions.R;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView;
import com.galrotro.android.ui.view.RoundedBackgroundFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class SgMapWidgetViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout destinationTimes;

  @NonNull
  public final TextView headerPrimary;

  @Nullable
  public final TextView headerSecondary;

  /**
   * A custom view class, so the cast in bind needs the layout to declare this type or a subclass
   * of it.
   */
  @NonNull
  public final MapWidgetLyftView lyftView;

  @NonNull
  public final RoundedBackgroundFrameLayout mapFrame;

  @NonNull
  public final GalroTroButton permissionsButton;

  @NonNull
  public final ShimmerFrameLayout shimmerFrame;

  public SgMapWidgetViewBinding(@NonNull View rootView, @NonNull FrameLayout destinationTimes,
      @NonNull TextView headerPrimary, @Nullable TextView headerSecondary,
      @NonNull MapWidgetLyftView lyftView, @NonNull RoundedBackgroundFrameLayout mapFrame,
      @NonNull GalroTroButton permissionsButton, @NonNull ShimmerFrameLayout shimmerFrame) {
    this.rootView = rootView;
    this.destinationTimes = destinationTimes;
    this.headerPrimary = headerPrimary;
    this.headerSecondary = headerSecondary;
    this.lyftView = lyftView;
    this.mapFrame = mapFrame;
    this.permissionsButton = permissionsButton;
    this.shimmerFrame = shimmerFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Looks the map widget's views up under rootView, which already holds the inflated layout.
   */
  @NonNull
  public static SgMapWidgetViewBinding bind(@NonNull View rootView) {
    // Lookups are cast to field types: a mismatched type throws ClassCastException and an absent
    // id gives null. The argument order must follow the constructor's parameters.
    return new SgMapWidgetViewBinding(rootView,
        (FrameLayout) rootView.findViewById(R.id.destination_times),
        (TextView) rootView.findViewById(R.id.header_primary),
        (TextView) rootView.findViewById(R.id.header_secondary),
        (MapWidgetLyftView) rootView.findViewById(R.id.lyft_view),
        (RoundedBackgroundFrameLayout) rootView.findViewById(R.id.map_frame),
        (GalroTroButton) rootView.findViewById(R.id.permissions_button),
        (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_frame));
  }
}

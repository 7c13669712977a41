package com.galrotro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Card for one listing in the horizontal list. The outer FrameLayout root and the inner container
 * ConstraintLayout are exposed as separate fields.
 */
public final class ViewHorizontalListingsListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView accessibleSeatingIcon;

  @NonNull
  public final GalroTroTextView accessibleSeatingLabel;

  @NonNull
  public final GalroTroTextView availability;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final GalroTroTextView dealScoreText;

  @NonNull
  public final GalroTroTextView dealScoreValue;

  @NonNull
  public final FrameLayout markContainer;

  @NonNull
  public final ImageView markImage;

  @NonNull
  public final ImageView obstructedViewIcon;

  @NonNull
  public final GalroTroTextView obstructedViewLabel;

  @NonNull
  public final GalroTroTextView price;

  @NonNull
  public final GalroTroTextView seatFeaturesSeparator;

  @NonNull
  public final ImageView seatingChart;

  @NonNull
  public final ImageView seatingChartWide;

  @NonNull
  public final GalroTroTextView serverFeatures;

  @NonNull
  public final GalroTroTextView title;

  @NonNull
  public final ImageView viewFromSeat;

  /**
   * The three guidelines and priceAvailabilitySeparator are accepted but not stored, so nothing
   * here exposes them. Most arguments come in runs of GalroTroTextView or ImageView, such as
   * dealScoreText with dealScoreValue and seatingChart with seatingChartWide. A reordered call
   * still compiles and binds the wrong view.
   */
  public ViewHorizontalListingsListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView accessibleSeatingIcon, @NonNull GalroTroTextView accessibleSeatingLabel,
      @NonNull GalroTroTextView availability, @NonNull ConstraintLayout container,
      @NonNull GalroTroTextView dealScoreText, @NonNull GalroTroTextView dealScoreValue,
      @NonNull Guideline guidelineTextBottom, @NonNull Guideline guidelineTextEnd,
      @NonNull Guideline guidelineTextStart, @NonNull FrameLayout markContainer,
      @NonNull ImageView markImage, @NonNull ImageView obstructedViewIcon,
      @NonNull GalroTroTextView obstructedViewLabel, @NonNull GalroTroTextView price,
      @NonNull GalroTroTextView priceAvailabilitySeparator,
      @NonNull GalroTroTextView seatFeaturesSeparator, @NonNull ImageView seatingChart,
      @NonNull ImageView seatingChartWide, @NonNull GalroTroTextView serverFeatures,
      @NonNull GalroTroTextView title, @NonNull ImageView viewFromSeat) {
    this.rootView = rootView;
    this.accessibleSeatingIcon = accessibleSeatingIcon;
    this.accessibleSeatingLabel = accessibleSeatingLabel;
    this.availability = availability;
    this.container = container;
    this.dealScoreText = dealScoreText;
    this.dealScoreValue = dealScoreValue;
    this.markContainer = markContainer;
    this.markImage = markImage;
    this.obstructedViewIcon = obstructedViewIcon;
    this.obstructedViewLabel = obstructedViewLabel;
    this.price = price;
    this.seatFeaturesSeparator = seatFeaturesSeparator;
    this.seatingChart = seatingChart;
    this.seatingChartWide = seatingChartWide;
    this.serverFeatures = serverFeatures;
    this.title = title;
    this.viewFromSeat = viewFromSeat;
  }

  /**
   * Returns the outer FrameLayout, not container, so layout changes made through the root do not
   * touch the inner constraints.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

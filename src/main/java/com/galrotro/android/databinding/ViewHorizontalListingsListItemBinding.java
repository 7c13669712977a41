/*
 * Binds the horizontal listings item layout, whose root must be a FrameLayout, and exposes its
 * texts, icons, images and containers through typed fields. inflate builds the item, attaches it
 * only if asked, and passes the layout root to bind. bind looks up each required id in a fixed
 * order inside a labeled block, breaks on the first one missing and then throws a
 * NullPointerException built from that id's resource name. There is only the three-argument
 * inflate, so callers always state a parent, possibly null, and whether to attach.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewHorizontalListingsListItemBinding implements ViewBinding {
  /**
   * The FrameLayout at the top of the item; bind fills it by casting the view it was given, so
   * getRoot returns exactly that view.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView accessibleSeatingIcon;

  @NonNull
  public final GalroTroTextView accessibleSeatingLabel;

  @NonNull
  public final GalroTroTextView availability;

  /**
   * A ConstraintLayout found by id below the root, and a separate view from rootView.
   */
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

  /**
   * seatingChart and seatingChartWide are separate ImageViews with their own ids; bind fills each
   * from its own lookup, so the layout must contain both.
   */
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the call returns the layout's own FrameLayout root; with
   * true it would return parent, and the FrameLayout cast in bind would then apply to the parent
   * instead.
   */
  @NonNull
  public static ViewHorizontalListingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_horizontal_listings_list_item, parent, false);
    // Adds the root to parent only on request; a null parent with attachToParent true throws
    // NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalListingsListItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the error code after it can read the last id
    // assigned.
    int id;
    // Every path through this block either returns a binding or breaks, and the break target is
    // the code right after the closing brace, which builds the error.
    missingId: {
      id = R.id.accessible_seating_icon;
      // Searches only below rootView; a null result means no descendant carries the id, and a view
      // of another type fails at this assignment with ClassCastException.
      ImageView accessibleSeatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (accessibleSeatingIcon == null) {
        break missingId;
      }

      id = R.id.accessible_seating_label;
      GalroTroTextView accessibleSeatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (accessibleSeatingLabel == null) {
        break missingId;
      }

      id = R.id.availability;
      GalroTroTextView availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deal_score_text;
      GalroTroTextView dealScoreText = ViewBindings.findChildViewById(rootView, id);
      if (dealScoreText == null) {
        break missingId;
      }

      id = R.id.deal_score_value;
      GalroTroTextView dealScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (dealScoreValue == null) {
        break missingId;
      }

      id = R.id.guideline_text_bottom;
      // Guidelines are looked up like any other view, so a layout without one of these three
      // guideline ids makes bind throw with that guideline's name.
      Guideline guidelineTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTextBottom == null) {
        break missingId;
      }

      id = R.id.guideline_text_end;
      Guideline guidelineTextEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTextEnd == null) {
        break missingId;
      }

      id = R.id.guideline_text_start;
      Guideline guidelineTextStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTextStart == null) {
        break missingId;
      }

      id = R.id.mark_container;
      FrameLayout markContainer = ViewBindings.findChildViewById(rootView, id);
      if (markContainer == null) {
        break missingId;
      }

      id = R.id.mark_image;
      ImageView markImage = ViewBindings.findChildViewById(rootView, id);
      if (markImage == null) {
        break missingId;
      }

      id = R.id.obstructed_view_icon;
      ImageView obstructedViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (obstructedViewIcon == null) {
        break missingId;
      }

      id = R.id.obstructed_view_label;
      GalroTroTextView obstructedViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (obstructedViewLabel == null) {
        break missingId;
      }

      id = R.id.price;
      GalroTroTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_availability_separator;
      GalroTroTextView priceAvailabilitySeparator = ViewBindings.findChildViewById(rootView, id);
      if (priceAvailabilitySeparator == null) {
        break missingId;
      }

      id = R.id.seat_features_separator;
      GalroTroTextView seatFeaturesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (seatFeaturesSeparator == null) {
        break missingId;
      }

      id = R.id.seating_chart;
      ImageView seatingChart = ViewBindings.findChildViewById(rootView, id);
      if (seatingChart == null) {
        break missingId;
      }

      id = R.id.seating_chart_wide;
      ImageView seatingChartWide = ViewBindings.findChildViewById(rootView, id);
      if (seatingChartWide == null) {
        break missingId;
      }

      id = R.id.server_features;
      GalroTroTextView serverFeatures = ViewBindings.findChildViewById(rootView, id);
      if (serverFeatures == null) {
        break missingId;
      }

      id = R.id.title;
      // The title id is also used by other layouts in this package; the search is confined to this
      // rootView's descendants, so it returns the title inside this item.
      GalroTroTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_from_seat;
      ImageView viewFromSeat = ViewBindings.findChildViewById(rootView, id);
      if (viewFromSeat == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after all lookups succeed, so a root of another class
      // throws ClassCastException only once every child has been found; the arguments follow the
      // constructor's parameter order.
      return new ViewHorizontalListingsListItemBinding((FrameLayout) rootView, accessibleSeatingIcon, accessibleSeatingLabel, availability, container, dealScoreText, dealScoreValue, guidelineTextBottom, guidelineTextEnd, guidelineTextStart, markContainer, markImage, obstructedViewIcon, obstructedViewLabel, price, priceAvailabilitySeparator, seatFeaturesSeparator, seatingChart, seatingChartWide, serverFeatures, title, viewFromSeat);
    }
    // For example, with accessible_seating_icon found and accessible_seating_label absent, id was
    // last set to accessible_seating_label's id, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // No later id is checked after the first failure, so a layout missing several views reports
    // only the earliest one in this order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the vertical listings item layout into typed references inside a caller's container.
 * inflate attaches the layout to parent and binds parent, so getRoot returns that container. bind
 * checks seventeen child ids in alphabetical order and throws on the first one absent. The
 * constructor receives all seventeen found views plus the root, in that same order.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.DotPagerIndicatorView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binds one row of the vertical listings list. Ten of its children are GalroTroTextView and three
 * are ImageView, so a field's type alone never tells which label or icon it is.
 */
public final class ViewVerticalListingsListItemBinding implements ViewBinding {
  /**
   * After inflate, this is the parent passed in rather than a view created by the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView accessibleSeatingIcon;

  @NonNull
  public final GalroTroTextView accessibleSeatingLabel;

  @NonNull
  public final GalroTroTextView availability;

  @NonNull
  public final GalroTroTextView dealScoreText;

  @NonNull
  public final GalroTroTextView dealScoreValue;

  /**
   * This binding only holds the reference; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView listingImagesRecyclerView;

  @NonNull
  public final GalroTroTextView listingTitle;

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
  public final GalroTroTextView serverFeatures;

  /**
   * Must be an androidx CardView. The generic lookup casts on assignment, so another class under
   * vfs_container throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final CardView vfsContainer;

  @NonNull
  public final DotPagerIndicatorView viewPagerIndicator;

  /**
   * Parameters follow the alphabetical id order used in bind. A new required id therefore has to
   * be added in the same position in both the lookup sequence and this signature.
   */
  public ViewVerticalListingsListItemBinding(@NonNull View rootView,
      @NonNull ImageView accessibleSeatingIcon,
      @NonNull GalroTroTextView accessibleSeatingLabel, @NonNull GalroTroTextView availability,
      @NonNull GalroTroTextView dealScoreText, @NonNull GalroTroTextView dealScoreValue,
      @NonNull RecyclerView listingImagesRecyclerView, @NonNull GalroTroTextView listingTitle,
      @NonNull FrameLayout markContainer, @NonNull ImageView markImage,
      @NonNull ImageView obstructedViewIcon, @NonNull GalroTroTextView obstructedViewLabel,
      @NonNull GalroTroTextView price, @NonNull GalroTroTextView priceAvailabilitySeparator,
      @NonNull GalroTroTextView seatFeaturesSeparator, @NonNull GalroTroTextView serverFeatures,
      @NonNull CardView vfsContainer, @NonNull DotPagerIndicatorView viewPagerIndicator) {
    this.rootView = rootView;
    this.accessibleSeatingIcon = accessibleSeatingIcon;
    this.accessibleSeatingLabel = accessibleSeatingLabel;
    this.availability = availability;
    this.dealScoreText = dealScoreText;
    this.dealScoreValue = dealScoreValue;
    this.listingImagesRecyclerView = listingImagesRecyclerView;
    this.listingTitle = listingTitle;
    this.markContainer = markContainer;
    this.markImage = markImage;
    this.obstructedViewIcon = obstructedViewIcon;
    this.obstructedViewLabel = obstructedViewLabel;
    this.price = price;
    this.seatFeaturesSeparator = seatFeaturesSeparator;
    this.serverFeatures = serverFeatures;
    this.vfsContainer = vfsContainer;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalListingsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit guard, since the @NonNull annotation does not reject a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent. bind then searches parent,
    // including any children it had before this call.
    inflater.inflate(R.layout.view_vertical_listings_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVerticalListingsListItemBinding bind(@NonNull View rootView) {
    // Example: a layout missing both deal_score_value and price breaks at deal_score_value, the
    // fifth check, so later ids, price among them, are never looked up.
    int id;
    missingId: {
      id = R.id.accessible_seating_icon;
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

      id = R.id.listing_images_recycler_view;
      RecyclerView listingImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listingImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.listing_title;
      GalroTroTextView listingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingTitle == null) {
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

      // price_availability_separator is required on its own. A layout with price but without this
      // separator still throws, naming price_availability_separator.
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

      id = R.id.server_features;
      GalroTroTextView serverFeatures = ViewBindings.findChildViewById(rootView, id);
      if (serverFeatures == null) {
        break missingId;
      }

      id = R.id.vfs_container;
      CardView vfsContainer = ViewBindings.findChildViewById(rootView, id);
      if (vfsContainer == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      DotPagerIndicatorView viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // The found views are passed in the constructor's parameter order. A swap between two
      // GalroTroTextView arguments would compile and point a field at the wrong label.
      return new ViewVerticalListingsListItemBinding(rootView, accessibleSeatingIcon, accessibleSeatingLabel, availability, dealScoreText, dealScoreValue, listingImagesRecyclerView, listingTitle, markContainer, markImage, obstructedViewIcon, obstructedViewLabel, price, priceAvailabilitySeparator, seatFeaturesSeparator, serverFeatures, vfsContainer, viewPagerIndicator);
    }
    // Reached only by a break. The message carries the failing id's full resource name, ending in
    // id/ and its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

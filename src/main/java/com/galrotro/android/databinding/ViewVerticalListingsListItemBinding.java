package com.galrotro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.DotPagerIndicatorView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binds one row of the vertical listings list. Ten of its children are GalroTroTextView and three
 * are ImageView, so a field's type alone never tells which label or icon it is.
 */
public final class ViewVerticalListingsListItemBinding implements ViewBinding {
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
   * This is a list inside each row. When the row is recycled, this RecyclerView keeps the adapter
   * and scroll position that the previous listing left on it until they are reset.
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

  @NonNull
  public final CardView vfsContainer;

  @NonNull
  public final DotPagerIndicatorView viewPagerIndicator;

  /**
   * Takes eighteen views, rootView first and then the rest in name order. A swapped pair of
   * same-typed arguments compiles and shows text or icons in the wrong place.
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
}

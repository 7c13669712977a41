package com.galrotro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Final references to a featured event item's image and texts, set once by the constructor.
 */
public final class ViewDiscoveryListHorizontalEventFeaturedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textPrice;

  @NonNull
  public final GalroTroTextView textTitle;

  /**
   * The three GalroTroTextView arguments share a type, so a swapped order compiles without error.
   */
  public ViewDiscoveryListHorizontalEventFeaturedBinding(@NonNull View rootView,
      @NonNull ImageView image, @NonNull GalroTroTextView textDescription,
      @NonNull GalroTroTextView textPrice, @NonNull GalroTroTextView textTitle) {
    this.rootView = rootView;
    this.image = image;
    this.textDescription = textDescription;
    this.textPrice = textPrice;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package com.galrotro.event.view.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the root and child views of one inflated GA listing row so callers read them as fields
 * instead of looking each one up.
 */
public final class ViewGaListingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView divider;

  @NonNull
  public final GalroTroTextView fees;

  @NonNull
  public final GalroTroTextView price;

  @NonNull
  public final GalroTroTextView quantity;

  @NonNull
  public final ImageView resaleIcon;

  @NonNull
  public final View viewDivider;

  public ViewGaListingBinding(@NonNull View rootView, @NonNull GalroTroTextView divider,
      @NonNull GalroTroTextView fees, @NonNull GalroTroTextView price,
      @NonNull GalroTroTextView quantity, @NonNull ImageView resaleIcon,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.divider = divider;
    this.fees = fees;
    this.price = price;
    this.quantity = quantity;
    this.resaleIcon = resaleIcon;
    this.viewDivider = viewDivider;
  }

  /**
   * Always returns the same root passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

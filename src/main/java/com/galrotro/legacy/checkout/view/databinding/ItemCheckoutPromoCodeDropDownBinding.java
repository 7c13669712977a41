package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaxWidthFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the views of one promo code drop-down item. All fields are final and set once.
 */
public final class ItemCheckoutPromoCodeDropDownBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaxWidthFrameLayout contentWrap;

  /**
   * A separate image from itemOverflow, even though both are ImageViews.
   */
  @NonNull
  public final ImageView discountCodeCheck;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView itemOverflow;

  /**
   * The radio button is its own field. Nothing here ties its checked state to discountCodeCheck.
   */
  @NonNull
  public final AppCompatRadioButton promoCodeRadioButton;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textLabel;

  @NonNull
  public final GalroTroTextView textWarning;

  /**
   * Stores references only. Several parameters share a type, so argument order matters.
   */
  public ItemCheckoutPromoCodeDropDownBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull MaxWidthFrameLayout contentWrap,
      @NonNull ImageView discountCodeCheck, @NonNull View divider, @NonNull ImageView itemOverflow,
      @NonNull AppCompatRadioButton promoCodeRadioButton, @NonNull GalroTroTextView textDescription,
      @NonNull GalroTroTextView textLabel, @NonNull GalroTroTextView textWarning) {
    this.rootView = rootView;
    this.content = content;
    this.contentWrap = contentWrap;
    this.discountCodeCheck = discountCodeCheck;
    this.divider = divider;
    this.itemOverflow = itemOverflow;
    this.promoCodeRadioButton = promoCodeRadioButton;
    this.textDescription = textDescription;
    this.textLabel = textLabel;
    this.textWarning = textWarning;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer FrameLayout, not content or contentWrap.
    return rootView;
  }
}

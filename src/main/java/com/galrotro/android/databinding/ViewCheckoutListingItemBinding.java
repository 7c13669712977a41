package com.galrotro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewCheckoutListingItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView learnMore;

  @NonNull
  public final GalroTroTextView subtitle;

  @NonNull
  public final GalroTroTextView title;

  /**
   * bottomSpace and topSpace are taken but not stored. Only image, learnMore, subtitle and title
   * are exposed. subtitle and title are both GalroTroTextView, so their order must match the
   * caller's.
   */
  public ViewCheckoutListingItemBinding(@NonNull View rootView, @NonNull Space bottomSpace,
      @NonNull AppCompatImageView image, @NonNull ImageView learnMore,
      @NonNull GalroTroTextView subtitle, @NonNull GalroTroTextView title,
      @NonNull Space topSpace) {
    this.rootView = rootView;
    this.image = image;
    this.learnMore = learnMore;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

package com.galrotro.event.view.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two ImageViews, icon and stroke, of the same type, so constructor order decides which is
 * which.
 */
public final class ViewHybridUiToolbarFiltersItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView stroke;

  public ViewHybridUiToolbarFiltersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView stroke) {
    this.rootView = rootView;
    this.icon = icon;
    this.stroke = stroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}

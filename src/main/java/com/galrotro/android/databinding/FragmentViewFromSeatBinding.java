package com.galrotro.android.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding for the view-from-seat fragment. It holds a FrameLayout root and the image view.
 */
public final class FragmentViewFromSeatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  public FragmentViewFromSeatBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull GalroTroTextView textTitle, @NonNull GalroTroTextView textSubtitle) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

package com.galrotro.rally.view.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentImageView;

/**
 * Binding whose root is GenericContentImageView. It exposes the inner ImageView separately from
 * the root.
 */
public final class SgGenericContentImageBinding implements ViewBinding {
  @NonNull
  private final GenericContentImageView rootView;

  @NonNull
  public final ImageView image;

  public SgGenericContentImageBinding(@NonNull GenericContentImageView rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public GenericContentImageView getRoot() {
    return rootView;
  }
}

package com.galrotro.android.dayofevent.generic.content.view.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding holding the root view and the ImageView of a generic content image.
 */
public final class SgGenericContentImageBinding implements ViewBinding {
  public final View rootView;

  public final ImageView image;

  public SgGenericContentImageBinding(View rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

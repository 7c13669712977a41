/*
 * Binds a root view to one ImageView. Both references are final and come straight from the
 * constructor.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SgGenericContentImageBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView image;

  /**
   * No image content is loaded or set here; the ImageView is stored as received.
   */
  public SgGenericContentImageBinding(@NonNull View rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

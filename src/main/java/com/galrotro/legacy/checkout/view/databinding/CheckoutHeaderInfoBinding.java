/*
 * Binds two required children of a header layout, image_fullscreen and view_toolbar_background, to
 * typed fields. There is no inflate method, so callers inflate the layout themselves and pass its
 * root to bind. The root is kept as a plain View with no cast, and an absent child ends binding
 * with an exception that names its id.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.legacy.checkout.view.R;

public final class CheckoutHeaderInfoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout imageFullscreen;

  @NonNull
  public final View viewToolbarBackground;

  public CheckoutHeaderInfoBinding(@NonNull View rootView, @NonNull FrameLayout imageFullscreen,
      @NonNull View viewToolbarBackground) {
    this.rootView = rootView;
    this.imageFullscreen = imageFullscreen;
    this.viewToolbarBackground = viewToolbarBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutHeaderInfoBinding bind(@NonNull View rootView) {
    // id keeps the lookup in progress, so a break out of the labeled block leaves the failing id
    // available for the error message.
    int id;
    missingId: {
      id = R.id.image_fullscreen;
      FrameLayout imageFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (imageFullscreen == null) {
        break missingId;
      }

      id = R.id.view_toolbar_background;
      View viewToolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarBackground == null) {
        break missingId;
      }

      return new CheckoutHeaderInfoBinding(rootView, imageFullscreen, viewToolbarBackground);
    }
    // The resource name of the last id tried becomes part of the NullPointerException message; an
    // unknown id throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

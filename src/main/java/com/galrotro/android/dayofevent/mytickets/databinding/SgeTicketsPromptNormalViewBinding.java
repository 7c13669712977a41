/*
 * Holds a root view, two images and two text views, a title and a description, in public final
 * fields, and getRoot returns the root. Nothing is looked up here, so callers pass views already
 * found.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgeTicketsPromptNormalViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textTitle;

  /**
   * image and imageClose are both ImageView and positional, as are textDescription and textTitle,
   * so swapping either pair compiles but binds the wrong view.
   */
  public SgeTicketsPromptNormalViewBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull ImageView imageClose, @NonNull GalroTroTextView textDescription,
      @NonNull GalroTroTextView textTitle) {
    this.rootView = rootView;
    this.image = image;
    this.imageClose = imageClose;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

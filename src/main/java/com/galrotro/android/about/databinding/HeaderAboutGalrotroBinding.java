/*
 * Wraps a ConstraintLayout so it can be returned through the ViewBinding interface; the root is
 * fixed at construction, and only a private constructor sets it.
 */
package com.galrotro.android.about.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderAboutGalrotroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HeaderAboutGalrotroBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

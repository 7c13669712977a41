/*
 * Holds a single ConstraintLayout as its ViewBinding root, set once by the private constructor and
 * handed back unchanged by getRoot, with no child views bound.
 */
package com.galrotro.android.about.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RowLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RowLibraryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

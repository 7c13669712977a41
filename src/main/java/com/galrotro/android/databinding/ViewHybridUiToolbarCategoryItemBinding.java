/*
 * Wraps a category item whose root is a single text view, binding it by cast with no child
 * lookups.
 */
package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewHybridUiToolbarCategoryItemBinding implements ViewBinding {
  @NonNull
  public final GalroTroTextView rootView;

  public ViewHybridUiToolbarCategoryItemBinding(@NonNull GalroTroTextView rootView) {
    this.rootView = rootView;
  }

  /**
   * Narrows the return type to the text view class, so callers get the typed root without casting.
   */
  @Override
  @NonNull
  public GalroTroTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHybridUiToolbarCategoryItemBinding bind(@NonNull View rootView) {
    // A null root fails with the message rootView; a root of another class fails at the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHybridUiToolbarCategoryItemBinding((GalroTroTextView) rootView);
  }
}

/*
 * Keeps only the root of its layout, because that layout exposes no child views by id; getRoot
 * returns it unchanged.
 */
package com.galrotro.event.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewEventUiToolbarFiltersItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public ViewEventUiToolbarFiltersItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Binding with nothing but a root view, because its layout exposes no child views by id.
 */
package com.galrotro.event.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewEventUiToolbarPillItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public ViewEventUiToolbarPillItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root as is.
    return rootView;
  }
}

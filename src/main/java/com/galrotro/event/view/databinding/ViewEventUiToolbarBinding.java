/*
 * Binding for a layout that exposes no child views by id; it only stores and returns its root
 * view.
 */
package com.galrotro.event.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewEventUiToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public ViewEventUiToolbarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Same view the constructor received; nothing else is bound.
    return rootView;
  }
}

package com.galrotro.android.support.ui.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the support loading view, holding no view references but its root.
 */
public final class ViewSupportLoadingBinding implements ViewBinding {
  private final View rootView;

  public ViewSupportLoadingBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}

package com.galrotro.rally.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentButtonView;

/**
 * Binding whose root is GenericContentButtonView. It exposes its single button; getRoot() returns
 * the typed root.
 */
public final class SgGenericContentButtonBinding implements ViewBinding {
  @NonNull
  private final GenericContentButtonView rootView;

  @NonNull
  public final GalroTroButton button;

  public SgGenericContentButtonBinding(@NonNull GenericContentButtonView rootView,
      @NonNull GalroTroButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public GenericContentButtonView getRoot() {
    return rootView;
  }
}

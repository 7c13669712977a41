package com.galrotro.rally.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentAuxiliaryButtonView;

/**
 * Binding whose root is GenericContentAuxiliaryButtonView, holding both of its buttons. button1
 * and button2 are separate fields, so callers must pick one explicitly.
 */
public final class SgGenericContentAuxiliaryButtonBinding implements ViewBinding {
  @NonNull
  private final GenericContentAuxiliaryButtonView rootView;

  @NonNull
  public final GalroTroButton button1;

  @NonNull
  public final GalroTroButton button2;

  public SgGenericContentAuxiliaryButtonBinding(
      @NonNull GenericContentAuxiliaryButtonView rootView, @NonNull GalroTroButton button1,
      @NonNull GalroTroButton button2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public GenericContentAuxiliaryButtonView getRoot() {
    return rootView;
  }
}

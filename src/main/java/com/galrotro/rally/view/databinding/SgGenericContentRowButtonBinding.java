package com.galrotro.rally.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentRowButtonView;

/**
 * Binding whose root is GenericContentRowButtonView. It exposes only its text view; getRoot()
 * returns the typed root.
 */
public final class SgGenericContentRowButtonBinding implements ViewBinding {
  @NonNull
  private final GenericContentRowButtonView rootView;

  @NonNull
  public final GalroTroTextView text;

  public SgGenericContentRowButtonBinding(@NonNull GenericContentRowButtonView rootView,
      @NonNull GalroTroTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public GenericContentRowButtonView getRoot() {
    return rootView;
  }
}

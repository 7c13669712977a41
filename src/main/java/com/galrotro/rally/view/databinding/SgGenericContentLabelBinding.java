package com.galrotro.rally.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentLabelView;

/**
 * Binding whose root is GenericContentLabelView. It exposes only textValue, and getRoot() returns
 * the typed root view.
 */
public final class SgGenericContentLabelBinding implements ViewBinding {
  @NonNull
  private final GenericContentLabelView rootView;

  @NonNull
  public final GalroTroTextView textValue;

  public SgGenericContentLabelBinding(@NonNull GenericContentLabelView rootView,
      @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public GenericContentLabelView getRoot() {
    return rootView;
  }
}

package com.galrotro.rally.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentLabelValueView;

/**
 * Binding whose root is GenericContentLabelValueView. textLabel and textValue are separate text
 * views, so the constructor order label then value matters.
 */
public final class SgGenericContentLabelValueBinding implements ViewBinding {
  @NonNull
  private final GenericContentLabelValueView rootView;

  @NonNull
  public final GalroTroTextView textLabel;

  @NonNull
  public final GalroTroTextView textValue;

  public SgGenericContentLabelValueBinding(@NonNull GenericContentLabelValueView rootView,
      @NonNull GalroTroTextView textLabel, @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public GenericContentLabelValueView getRoot() {
    return rootView;
  }
}

package com.galrotro.rally.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentLineItemTotalView;

/**
 * Binding whose root is GenericContentLineItemTotalView. textLabel and textValue are separate text
 * views, passed to the constructor in that order.
 */
public final class SgGenericContentLineItemTotalBinding implements ViewBinding {
  @NonNull
  private final GenericContentLineItemTotalView rootView;

  @NonNull
  public final GalroTroTextView textLabel;

  @NonNull
  public final GalroTroTextView textValue;

  public SgGenericContentLineItemTotalBinding(@NonNull GenericContentLineItemTotalView rootView,
      @NonNull GalroTroTextView textLabel, @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public GenericContentLineItemTotalView getRoot() {
    return rootView;
  }
}

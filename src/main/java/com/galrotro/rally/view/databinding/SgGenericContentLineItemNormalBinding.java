package com.galrotro.rally.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentLineItemNormalView;

/**
 * Binding whose root is GenericContentLineItemNormalView. textLabel and textValue are separate
 * text views, passed to the constructor in that order.
 */
public final class SgGenericContentLineItemNormalBinding implements ViewBinding {
  @NonNull
  private final GenericContentLineItemNormalView rootView;

  @NonNull
  public final GalroTroTextView textLabel;

  @NonNull
  public final GalroTroTextView textValue;

  public SgGenericContentLineItemNormalBinding(@NonNull GenericContentLineItemNormalView rootView,
      @NonNull GalroTroTextView textLabel, @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public GenericContentLineItemNormalView getRoot() {
    return rootView;
  }
}

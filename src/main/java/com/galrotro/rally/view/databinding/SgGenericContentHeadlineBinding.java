package com.galrotro.rally.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentHeadlineView;

/**
 * Binding whose root is GenericContentHeadlineView. It exposes only textValue, and getRoot()
 * returns the typed root view.
 */
public final class SgGenericContentHeadlineBinding implements ViewBinding {
  @NonNull
  private final GenericContentHeadlineView rootView;

  @NonNull
  public final GalroTroTextView textValue;

  public SgGenericContentHeadlineBinding(@NonNull GenericContentHeadlineView rootView,
      @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public GenericContentHeadlineView getRoot() {
    return rootView;
  }
}

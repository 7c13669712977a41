package com.galrotro.rally.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentParagraphView;

/**
 * Binding whose root is GenericContentParagraphView. It exposes only textValue, and getRoot()
 * returns the typed root view.
 */
public final class SgGenericContentParagraphBinding implements ViewBinding {
  @NonNull
  private final GenericContentParagraphView rootView;

  @NonNull
  public final GalroTroTextView textValue;

  public SgGenericContentParagraphBinding(@NonNull GenericContentParagraphView rootView,
      @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public GenericContentParagraphView getRoot() {
    return rootView;
  }
}

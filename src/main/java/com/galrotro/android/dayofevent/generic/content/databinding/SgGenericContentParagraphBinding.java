/*
 * Wraps a root view and one GalroTroTextView holding paragraph text, both stored once and exposed
 * as public final fields.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgGenericContentParagraphBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView textValue;

  public SgGenericContentParagraphBinding(@NonNull View rootView,
      @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root given to the constructor, not the text view.
    return rootView;
  }

}

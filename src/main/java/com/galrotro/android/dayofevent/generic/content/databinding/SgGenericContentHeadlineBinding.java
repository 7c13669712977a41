/*
 * Holds the root view and the headline's one GalroTroTextView, both assigned once in the
 * constructor.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgGenericContentHeadlineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView textValue;

  public SgGenericContentHeadlineBinding(@NonNull View rootView,
      @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root instance every time, because the field is final and is set only in the
    // constructor.
    return rootView;
  }

}

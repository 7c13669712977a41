/*
 * Holds a root view plus a label GalroTroTextView and a value GalroTroTextView, each fixed once by
 * the constructor, and getRoot returns the root.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgGenericContentLineItemNormalBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView textLabel;

  @NonNull
  public final GalroTroTextView textValue;

  /**
   * textLabel comes before textValue. Both share one type, so swapping them still compiles.
   */
  public SgGenericContentLineItemNormalBinding(@NonNull View rootView,
      @NonNull GalroTroTextView textLabel, @NonNull GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

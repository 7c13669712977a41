package com.galrotro.android.dayofevent.generic.content.view.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding for a normal line item, holding the root view, a label text view and a value text
 * view.
 */
public final class SgGenericContentLineItemNormalBinding implements ViewBinding {
  public final View rootView;

  public final GalroTroTextView textLabel;

  public final GalroTroTextView textValue;

  public SgGenericContentLineItemNormalBinding(View rootView,
      GalroTroTextView textLabel, GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textValue = textValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

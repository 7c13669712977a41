package com.galrotro.android.dayofevent.generic.content.view.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding for a label and value pair, holding the root view and a separate text view for
 * each.
 */
public final class SgGenericContentLabelValueBinding implements ViewBinding {
  public final View rootView;

  public final GalroTroTextView textLabel;

  public final GalroTroTextView textValue;

  public SgGenericContentLabelValueBinding(View rootView,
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

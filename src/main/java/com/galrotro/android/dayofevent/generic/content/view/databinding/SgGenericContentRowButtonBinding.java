package com.galrotro.android.dayofevent.generic.content.view.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding for a row button, holding the root view and the text view that shows the action
 * text.
 */
public final class SgGenericContentRowButtonBinding implements ViewBinding {
  public final View rootView;

  public final GalroTroTextView text;

  public SgGenericContentRowButtonBinding(View rootView, GalroTroTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

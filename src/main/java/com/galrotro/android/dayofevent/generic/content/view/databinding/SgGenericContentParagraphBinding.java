package com.galrotro.android.dayofevent.generic.content.view.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding for a paragraph, holding the root view and the text view with its text.
 */
public final class SgGenericContentParagraphBinding implements ViewBinding {
  public final View rootView;

  public final GalroTroTextView textValue;

  public SgGenericContentParagraphBinding(View rootView,
      GalroTroTextView textValue) {
    this.rootView = rootView;
    this.textValue = textValue;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

package com.galrotro.android.dayofevent.generic.content.view.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * View binding holding the root view and the one button of a generic content button.
 */
public final class SgGenericContentButtonBinding implements ViewBinding {
  public final View rootView;

  public final GalroTroButton button;

  public SgGenericContentButtonBinding(View rootView, GalroTroButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

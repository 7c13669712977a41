package com.galrotro.android.dayofevent.generic.content.view.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * View binding for the auxiliary button layout. It holds the root view and two buttons, button1
 * and button2.
 */
public final class SgGenericContentAuxiliaryButtonBinding implements ViewBinding {
  public final View rootView;

  public final GalroTroButton button1;

  public final GalroTroButton button2;

  public SgGenericContentAuxiliaryButtonBinding(View rootView,
      GalroTroButton button1, GalroTroButton button2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Keeps a root view and two GalroTroButton references in public final fields set once by the
 * constructor, and getRoot returns the stored root.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;

public final class SgGenericContentAuxiliaryButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton button1;

  @NonNull
  public final GalroTroButton button2;

  /**
   * button1 and button2 share a type, so only their position in the call decides which field each
   * one fills.
   */
  public SgGenericContentAuxiliaryButtonBinding(@NonNull View rootView,
      @NonNull GalroTroButton button1, @NonNull GalroTroButton button2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

/*
 * Wraps a root view and one GalroTroButton in final fields, and getRoot returns the root passed
 * in.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;

public final class SgGenericContentButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton button;

  /**
   * Both references are kept as passed, with no lookup or null check of their own.
   */
  public SgGenericContentButtonBinding(@NonNull View rootView, @NonNull GalroTroButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

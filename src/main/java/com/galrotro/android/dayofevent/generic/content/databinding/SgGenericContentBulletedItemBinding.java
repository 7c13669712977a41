/*
 * Pairs a root view with the single GalroTroTextView that shows the bulleted text, and both are
 * fixed at construction.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgGenericContentBulletedItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView bulletedText;

  /**
   * Arguments are stored as given. NonNull only documents the contract and adds no runtime check.
   */
  public SgGenericContentBulletedItemBinding(@NonNull View rootView,
      @NonNull GalroTroTextView bulletedText) {
    this.rootView = rootView;
    this.bulletedText = bulletedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

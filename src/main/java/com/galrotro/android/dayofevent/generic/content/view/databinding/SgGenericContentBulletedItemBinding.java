package com.galrotro.android.dayofevent.generic.content.view.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding holding the root view and the single text view of a bulleted item.
 */
public final class SgGenericContentBulletedItemBinding implements ViewBinding {
  public final View rootView;

  public final GalroTroTextView bulletedText;

  public SgGenericContentBulletedItemBinding(View rootView,
      GalroTroTextView bulletedText) {
    this.rootView = rootView;
    this.bulletedText = bulletedText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

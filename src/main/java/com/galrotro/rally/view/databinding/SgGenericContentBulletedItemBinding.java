package com.galrotro.rally.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentBulletedItemView;

/**
 * Binding whose root is GenericContentBulletedItemView. It exposes only the bulleted text view;
 * the root is reached through getRoot().
 */
public final class SgGenericContentBulletedItemBinding implements ViewBinding {
  @NonNull
  private final GenericContentBulletedItemView rootView;

  @NonNull
  public final GalroTroTextView bulletedText;

  public SgGenericContentBulletedItemBinding(@NonNull GenericContentBulletedItemView rootView,
      @NonNull GalroTroTextView bulletedText) {
    this.rootView = rootView;
    this.bulletedText = bulletedText;
  }

  @Override
  @NonNull
  public GenericContentBulletedItemView getRoot() {
    return rootView;
  }
}

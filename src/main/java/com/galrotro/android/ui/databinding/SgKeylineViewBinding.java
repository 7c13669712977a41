package com.galrotro.android.ui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.KeylineView;

/**
 * Binding for a KeylineView layout whose only exposed child is sortDivider.
 */
public final class SgKeylineViewBinding implements ViewBinding {
  public final View sortDivider;

  /**
   * sortDivider is typed as a plain View, so any view subclass fits.
   */
  public SgKeylineViewBinding(KeylineView rootView, View sortDivider) {
    this.sortDivider = sortDivider;
  }
}

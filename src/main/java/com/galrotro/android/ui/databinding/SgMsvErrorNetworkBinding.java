package com.galrotro.android.ui.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * Binding whose only exposed child is the tapToRetry button.
 */
public final class SgMsvErrorNetworkBinding implements ViewBinding {
  public final GalroTroButton tapToRetry;

  /**
   * tapToRetry is stored unchanged; a null argument stays null.
   */
  public SgMsvErrorNetworkBinding(LinearLayout rootView, GalroTroButton tapToRetry) {
    this.tapToRetry = tapToRetry;
  }
}

package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.epoxy.view.EpoxyErrorMessageView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Exposes the single error text view of an EpoxyErrorMessageView as a final field.
 */
public final class SgEpoxyErrorMessageViewBinding implements ViewBinding {
  public final GalroTroTextView errorLayout;

  /**
   * errorLayout is stored exactly as passed, with no null check.
   */
  public SgEpoxyErrorMessageViewBinding(EpoxyErrorMessageView rootView,
      GalroTroTextView errorLayout) {
    this.errorLayout = errorLayout;
  }
}

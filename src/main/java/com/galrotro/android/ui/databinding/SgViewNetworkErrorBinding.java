package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.epoxy.view.GalroTroApiFailureFullSpanView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Exposes the title and body text views of the API failure view.
 */
public final class SgViewNetworkErrorBinding implements ViewBinding {
  public final GalroTroTextView errorBody;

  public final GalroTroTextView errorTitle;

  /**
   * errorBody comes before errorTitle, and both are GalroTroTextView, so a swapped call still
   * compiles.
   */
  public SgViewNetworkErrorBinding(GalroTroApiFailureFullSpanView rootView,
      GalroTroTextView errorBody, GalroTroTextView errorTitle) {
    this.errorBody = errorBody;
    this.errorTitle = errorTitle;
  }
}

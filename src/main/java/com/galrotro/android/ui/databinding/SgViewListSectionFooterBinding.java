package com.galrotro.android.ui.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.list.ListSectionFooterView;
import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Exposes the list section footer's two buttons, error image, progress bar and title as final
 * fields.
 */
public final class SgViewListSectionFooterBinding implements ViewBinding {
  public final GalroTroButton buttonOne;

  public final GalroTroButton buttonTwo;

  public final ImageView imageError;

  public final GalroTroProgressBar progressLoading;

  public final GalroTroTextView supportTitle;

  /**
   * buttonOne and buttonTwo share a type, so swapping them still compiles but wires the wrong
   * views.
   */
  public SgViewListSectionFooterBinding(ListSectionFooterView rootView,
      GalroTroButton buttonOne, GalroTroButton buttonTwo,
      ImageView imageError, GalroTroProgressBar progressLoading,
      GalroTroTextView supportTitle) {
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.imageError = imageError;
    this.progressLoading = progressLoading;
    this.supportTitle = supportTitle;
  }
}

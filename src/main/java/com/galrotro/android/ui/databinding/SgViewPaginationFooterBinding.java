package com.galrotro.android.ui.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.ui.view.ViewPaginationFooter;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds seven final child references of the pagination footer, fixed once the binding is built.
 */
public final class SgViewPaginationFooterBinding implements ViewBinding {
  public final GalroTroButton buttonOne;

  public final GalroTroButton buttonTwo;

  public final ImageView imageError;

  public final FrameLayout layoutIcon;

  public final LinearLayout layoutTextAndButtons;

  public final GalroTroContentLoadingProgressBar progressLoading;

  public final GalroTroTextView textError;

  /**
   * Argument order must match the fields: the two buttons share one type, so a swap compiles
   * silently and wires the wrong view.
   */
  public SgViewPaginationFooterBinding(ViewPaginationFooter rootView,
      GalroTroButton buttonOne, GalroTroButton buttonTwo,
      ImageView imageError, FrameLayout layoutIcon,
      LinearLayout layoutTextAndButtons,
      GalroTroContentLoadingProgressBar progressLoading,
      GalroTroTextView textError) {
    // Each argument is assigned unchanged and none is checked for null.
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.imageError = imageError;
    this.layoutIcon = layoutIcon;
    this.layoutTextAndButtons = layoutTextAndButtons;
    this.progressLoading = progressLoading;
    this.textError = textError;
  }
}

package com.galrotro.android.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.BrandToolbar;
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView;
import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * Holds the reset-password fragment's views, each final and set once in the constructor.
 */
public final class FragmentAuthResetPasswordBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final GalroTroButton buttonDone;

  public final GalroTroButton buttonResetPassword;

  public final CardView contents;

  public final GalroTroAutoCompleteTextView textForgotPasswordEmail;

  public final BrandToolbar toolbar;

  /**
   * buttonDone and buttonResetPassword share a type, so swapping them still compiles but wires the
   * wrong button.
   */
  public FragmentAuthResetPasswordBinding(CoordinatorLayout rootView,
      GalroTroButton buttonDone, GalroTroButton buttonResetPassword,
      CardView contents, GalroTroAutoCompleteTextView textForgotPasswordEmail,
      BrandToolbar toolbar) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonResetPassword = buttonResetPassword;
    this.contents = contents;
    this.textForgotPasswordEmail = textForgotPasswordEmail;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}

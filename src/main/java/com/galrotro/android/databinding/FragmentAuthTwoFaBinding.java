package com.galrotro.android.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.phoneverification.SgVerificationCodeInputView;
import com.galrotro.android.ui.databinding.SgViewAuthErrorBinding;
import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.views.auth.AuthTwoFAUserInfoView;
import com.galrotro.android.ui.widgets.BrandToolbar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the two-factor verification fragment's views, each final and set once in the constructor.
 */
public final class FragmentAuthTwoFaBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final CardView contents;

  public final GalroTroTextView enterVerificationDescription;

  public final GalroTroTextView enterVerificationHeader;

  /**
   * This is a nested binding, not a View; its error views are reached through its own fields.
   */
  public final SgViewAuthErrorBinding errorView;

  public final GalroTroProgressBar loading;

  public final GalroTroButton resendSmsVerification;

  public final BrandToolbar toolbar;

  public final AuthTwoFAUserInfoView userInfo;

  public final SgVerificationCodeInputView verificationCode;

  /**
   * enterVerificationDescription and enterVerificationHeader share a type, so swapping these
   * arguments compiles but shows the wrong text in each view.
   */
  public FragmentAuthTwoFaBinding(CoordinatorLayout rootView,
      CardView contents, GalroTroTextView enterVerificationDescription,
      GalroTroTextView enterVerificationHeader,
      SgViewAuthErrorBinding errorView, GalroTroProgressBar loading,
      GalroTroButton resendSmsVerification, BrandToolbar toolbar,
      AuthTwoFAUserInfoView userInfo,
      SgVerificationCodeInputView verificationCode) {
    this.rootView = rootView;
    this.contents = contents;
    this.enterVerificationDescription = enterVerificationDescription;
    this.enterVerificationHeader = enterVerificationHeader;
    this.errorView = errorView;
    this.loading = loading;
    this.resendSmsVerification = resendSmsVerification;
    this.toolbar = toolbar;
    this.userInfo = userInfo;
    this.verificationCode = verificationCode;
  }

  /**
   * The root is the CoordinatorLayout given as rootView.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}

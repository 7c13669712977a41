package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.RoundedFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding for the verification code re-entry layout. A RoundedFrameLayout root wraps a
 * ConstraintLayout together with the input, message and button views.
 */
public final class VerificationCodeReentryBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final GalroTroButton cancelButton;

  @NonNull
  public final GalroTroTextView errorText;

  @NonNull
  public final GalroTroTextView lastFour;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final GalroTroButton purchaseButton;

  @NonNull
  public final GalroTroEditText verificationCode;

  @NonNull
  public final GalroTroTextInputLayout verificationCodeWrap;

  @NonNull
  public final GalroTroTextView verificationMessage;

  /**
   * The two GalroTroButtons and the three GalroTroTextViews share types. Swapping any of them
   * compiles but binds the wrong view.
   */
  public VerificationCodeReentryBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull GalroTroButton cancelButton, @NonNull GalroTroTextView errorText,
      @NonNull GalroTroTextView lastFour, @NonNull ConstraintLayout layoutRoot,
      @NonNull GalroTroButton purchaseButton, @NonNull GalroTroEditText verificationCode,
      @NonNull GalroTroTextInputLayout verificationCodeWrap,
      @NonNull GalroTroTextView verificationMessage) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.errorText = errorText;
    this.lastFour = lastFour;
    this.layoutRoot = layoutRoot;
    this.purchaseButton = purchaseButton;
    this.verificationCode = verificationCode;
    this.verificationCodeWrap = verificationCodeWrap;
    this.verificationMessage = verificationMessage;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }
}

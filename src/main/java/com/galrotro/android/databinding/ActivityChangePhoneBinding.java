package com.galrotro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Typed references to the change-phone views, set once in the constructor; every field is final,
 * so a binding never points at other views later.
 */
public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BrandAppBarLayout layoutAppBar;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final GalroTroEditText phoneNumber;

  @NonNull
  public final GalroTroTextInputLayout phoneNumberWrap;

  @NonNull
  public final GalroTroButton submit;

  @NonNull
  public final GalroTroButton verifyButton;

  @NonNull
  public final GalroTroTextView verifyText;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewContainer;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerBottom;

  public ActivityChangePhoneBinding(@NonNull FrameLayout rootView,
      @NonNull BrandAppBarLayout layoutAppBar, @NonNull ConstraintLayout layoutRoot,
      @NonNull GalroTroEditText phoneNumber, @NonNull GalroTroTextInputLayout phoneNumberWrap,
      @NonNull GalroTroButton submit, @NonNull GalroTroButton verifyButton,
      @NonNull GalroTroTextView verifyText, @NonNull View viewBackground,
      @NonNull View viewContainer, @NonNull View viewDivider, @NonNull View viewDividerBottom) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.layoutRoot = layoutRoot;
    this.phoneNumber = phoneNumber;
    this.phoneNumberWrap = phoneNumberWrap;
    this.submit = submit;
    this.verifyButton = verifyButton;
    this.verifyText = verifyText;
    this.viewBackground = viewBackground;
    this.viewContainer = viewContainer;
    this.viewDivider = viewDivider;
    this.viewDividerBottom = viewDividerBottom;
  }

  /**
   * Returns the FrameLayout rootView, not the ConstraintLayout layoutRoot; attach this one when
   * showing the screen.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binding for a CoordinatorLayout-rooted screen. rootView is private and reachable only through
 * getRoot(). Every view field is non-null, so callers read them without checks.
 */
public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final GalroTroEditText currentEmail;

  @NonNull
  public final GalroTroTextInputLayout currentEmailWrap;

  @NonNull
  public final BrandAppBarLayout layoutAppBar;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final GalroTroEditText newEmail;

  @NonNull
  public final GalroTroTextInputLayout newEmailWrap;

  @NonNull
  public final GalroTroButton submit;

  @NonNull
  public final GalroTroButton verifyButton;

  @NonNull
  public final Group verifyGroup;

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

  /**
   * Arguments must follow the parameter order exactly. Several share a type: two GalroTroEditText,
   * two GalroTroTextInputLayout, two GalroTroButton and four View. Swapping any pair still
   * compiles but binds the wrong view, for example newEmail in place of currentEmail.
   */
  public ActivityChangeEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GalroTroEditText currentEmail,
      @NonNull GalroTroTextInputLayout currentEmailWrap,
      @NonNull BrandAppBarLayout layoutAppBar,
      @NonNull ConstraintLayout layoutRoot,
      @NonNull GalroTroEditText newEmail,
      @NonNull GalroTroTextInputLayout newEmailWrap,
      @NonNull GalroTroButton submit,
      @NonNull GalroTroButton verifyButton,
      @NonNull Group verifyGroup,
      @NonNull GalroTroTextView verifyText,
      @NonNull View viewBackground,
      @NonNull View viewContainer,
      @NonNull View viewDivider,
      @NonNull View viewDividerBottom) {
    this.rootView = rootView;
    this.currentEmail = currentEmail;
    this.currentEmailWrap = currentEmailWrap;
    this.layoutAppBar = layoutAppBar;
    this.layoutRoot = layoutRoot;
    this.newEmail = newEmail;
    this.newEmailWrap = newEmailWrap;
    this.submit = submit;
    this.verifyButton = verifyButton;
    this.verifyGroup = verifyGroup;
    this.verifyText = verifyText;
    this.viewBackground = viewBackground;
    this.viewContainer = viewContainer;
    this.viewDivider = viewDivider;
    this.viewDividerBottom = viewDividerBottom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}

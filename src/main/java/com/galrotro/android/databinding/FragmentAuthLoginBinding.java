package com.galrotro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.databinding.SgViewAuthErrorBinding;
import com.galrotro.android.ui.widgets.BrandToolbar;
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds every view of the login fragment, each final and assigned exactly once by the constructor.
 * The email entry, link-sent and type-password groups are separate containers.
 */
public final class FragmentAuthLoginBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final GalroTroButton buttonForgotPassword;

  public final GalroTroButton buttonInstantLogin;

  public final GalroTroButton buttonResendInstantLink;

  public final ConstraintLayout emailEntryContents;

  public final GalroTroTextInputLayout emailWrap;

  /**
   * This is a nested binding, not a View, so the error views are reached through its own fields.
   */
  public final SgViewAuthErrorBinding errorInclude;

  public final LinearLayout instantLinkTypePasswordWrap;

  public final LinearLayout linkSentContents;

  public final GalroTroButton loginButton;

  public final GalroTroTextInputLayout passwordWrap;

  public final GalroTroAutoCompleteTextView textEmail;

  public final GalroTroTextView textLinkSentToEmail;

  public final GalroTroEditText textPassword;

  public final GalroTroTextView textWaitToResend;

  public final BrandToolbar toolbar;

  public final GalroTroButton typePasswordButton;

  public final LinearLayout typePasswordWrap;

  /**
   * Arguments bind by position only. Several share a type, such as the five GalroTroButtons and
   * two GalroTroTextViews, so a swapped pair still compiles and silently wires the wrong view.
   */
  public FragmentAuthLoginBinding(CoordinatorLayout rootView,
      GalroTroButton buttonForgotPassword, GalroTroButton buttonInstantLogin,
      GalroTroButton buttonResendInstantLink,
      ConstraintLayout emailEntryContents,
      GalroTroTextInputLayout emailWrap, SgViewAuthErrorBinding errorInclude,
      LinearLayout instantLinkTypePasswordWrap, LinearLayout linkSentContents,
      GalroTroButton loginButton, GalroTroTextInputLayout passwordWrap,
      GalroTroAutoCompleteTextView textEmail,
      GalroTroTextView textLinkSentToEmail, GalroTroEditText textPassword,
      GalroTroTextView textWaitToResend, BrandToolbar toolbar,
      GalroTroButton typePasswordButton, LinearLayout typePasswordWrap) {
    this.rootView = rootView;
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonInstantLogin = buttonInstantLogin;
    this.buttonResendInstantLink = buttonResendInstantLink;
    this.emailEntryContents = emailEntryContents;
    this.emailWrap = emailWrap;
    this.errorInclude = errorInclude;
    this.instantLinkTypePasswordWrap = instantLinkTypePasswordWrap;
    this.linkSentContents = linkSentContents;
    this.loginButton = loginButton;
    this.passwordWrap = passwordWrap;
    this.textEmail = textEmail;
    this.textLinkSentToEmail = textLinkSentToEmail;
    this.textPassword = textPassword;
    this.textWaitToResend = textWaitToResend;
    this.toolbar = toolbar;
    this.typePasswordButton = typePasswordButton;
    this.typePasswordWrap = typePasswordWrap;
  }

  /**
   * The root is the CoordinatorLayout given as rootView, which wraps all other held views.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Binds the fragment_auth_login layout to typed fields: inflate() creates the view tree and passes
 * its root to bind(), which resolves each of seventeen required children by id in a fixed order
 * and hands them to the constructor. A failed lookup leaves the labelled block with id still
 * holding the resource that failed, and the code after the block turns it into an exception naming
 * that resource. The error area is an included layout, so it is kept as a nested
 * SgViewAuthErrorBinding rather than as a view.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.databinding.SgViewAuthErrorBinding;
import com.galrotro.android.ui.widgets.BrandToolbar;
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class FragmentAuthLoginBinding implements ViewBinding {
  /**
   * The inflated layout's root; getRoot() returns it, and bind() requires the passed view to be a
   * CoordinatorLayout.
   */
  public final CoordinatorLayout rootView;

  public final GalroTroButton buttonForgotPassword;

  public final GalroTroButton buttonInstantLogin;

  public final GalroTroButton buttonResendInstantLink;

  public final ConstraintLayout emailEntryContents;

  public final GalroTroTextInputLayout emailWrap;

  /**
   * Holds the nested binding for the included error layout, not the include's view; its root is
   * reached through that binding's getRoot().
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

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind() needs;
    // attaching by hand afterwards means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so the first failing check decides the reported
   * resource: with both text_email and toolbar missing, only text_email is named because it is
   * checked earlier. findChildViewById returns the type the assignment asks for, so a view of
   * another class under a matching id throws ClassCastException at that assignment instead of
   * reaching the error path.
   */
  @NonNull
  public static FragmentAuthLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup exit with one break, skipping the constructor and
    // falling through to the shared error code below.
    missingId: {
      // findChildViewById searches rootView's descendants but not rootView itself, and returns
      // null when the root is not a ViewGroup, so such a root fails here at
      // button_forgot_password.
      id = R.id.button_forgot_password;
      GalroTroButton buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.button_instant_login;
      GalroTroButton buttonInstantLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonInstantLogin == null) {
        break missingId;
      }

      id = R.id.button_resend_instant_link;
      GalroTroButton buttonResendInstantLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonResendInstantLink == null) {
        break missingId;
      }

      id = R.id.email_entry_contents;
      ConstraintLayout emailEntryContents = ViewBindings.findChildViewById(rootView, id);
      if (emailEntryContents == null) {
        break missingId;
      }

      id = R.id.email_wrap;
      GalroTroTextInputLayout emailWrap = ViewBindings.findChildViewById(rootView, id);
      if (emailWrap == null) {
        break missingId;
      }

      id = R.id.error_include;
      // Looked up as a plain View because it is the root of an included layout; the following step
      // wraps it in its own binding.
      View errorInclude = ViewBindings.findChildViewById(rootView, id);
      if (errorInclude == null) {
        break missingId;
      }
      // Runs only after the null check succeeds, and before the remaining lookups, so a later
      // missing view still discards this nested binding.
      SgViewAuthErrorBinding binding_errorInclude = SgViewAuthErrorBinding.bind(errorInclude);

      id = R.id.instant_link_type_password_wrap;
      LinearLayout instantLinkTypePasswordWrap = ViewBindings.findChildViewById(rootView, id);
      if (instantLinkTypePasswordWrap == null) {
        break missingId;
      }

      id = R.id.link_sent_contents;
      LinearLayout linkSentContents = ViewBindings.findChildViewById(rootView, id);
      if (linkSentContents == null) {
        break missingId;
      }

      id = R.id.login_button;
      GalroTroButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password_wrap;
      GalroTroTextInputLayout passwordWrap = ViewBindings.findChildViewById(rootView, id);
      if (passwordWrap == null) {
        break missingId;
      }

      id = R.id.text_email;
      GalroTroAutoCompleteTextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_link_sent_to_email;
      GalroTroTextView textLinkSentToEmail = ViewBindings.findChildViewById(rootView, id);
      if (textLinkSentToEmail == null) {
        break missingId;
      }

      id = R.id.text_password;
      GalroTroEditText textPassword = ViewBindings.findChildViewById(rootView, id);
      if (textPassword == null) {
        break missingId;
      }

      id = R.id.text_wait_to_resend;
      GalroTroTextView textWaitToResend = ViewBindings.findChildViewById(rootView, id);
      if (textWaitToResend == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_password_button;
      GalroTroButton typePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (typePasswordButton == null) {
        break missingId;
      }

      id = R.id.type_password_wrap;
      LinearLayout typePasswordWrap = ViewBindings.findChildViewById(rootView, id);
      if (typePasswordWrap == null) {
        break missingId;
      }

      // Arguments go in the same order as the lookups, which matches the constructor; the cast
      // throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentAuthLoginBinding((CoordinatorLayout) rootView, buttonForgotPassword, buttonInstantLogin, buttonResendInstantLink, emailEntryContents, emailWrap, binding_errorInclude, instantLinkTypePasswordWrap, linkSentContents, loginButton, passwordWrap, textEmail, textLinkSentToEmail, textPassword, textWaitToResend, toolbar, typePasswordButton, typePasswordWrap);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing login button
    // yields a message ending in id/login_button, and the method throws rather than returning a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

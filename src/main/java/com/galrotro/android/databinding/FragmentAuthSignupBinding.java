/*
 * Binds the fragment_auth_signup layout to typed fields. inflate() creates the views and passes
 * the root to bind(), which finds seven children in a fixed order, wraps the included error layout
 * in its own SgViewAuthErrorBinding, and builds the binding. The first missing id ends the search
 * with a NullPointerException naming that resource.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.databinding.SgViewAuthErrorBinding;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.widgets.BrandToolbar;
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;

public final class FragmentAuthSignupBinding implements ViewBinding {
  public final BrandToolbar toolbar;

  public final CoordinatorLayout rootView;

  public final GalroTroButton buttonSignUp;

  public final CardView contents;

  /**
   * A nested binding over the included error layout rather than the include's root view.
   */
  public final SgViewAuthErrorBinding errorView;

  public final MarkdownTextViewLayout textAuthenticationTerms;

  public final GalroTroAutoCompleteTextView textEmail;

  public final GalroTroEditText textPassword;

  /**
   * toolbar is the last parameter although its field is declared first, so calls must follow this
   * parameter order, not the field order.
   */
  public FragmentAuthSignupBinding(CoordinatorLayout rootView,
      GalroTroButton buttonSignUp, CardView contents,
      SgViewAuthErrorBinding errorView,
      MarkdownTextViewLayout textAuthenticationTerms,
      GalroTroAutoCompleteTextView textEmail, GalroTroEditText textPassword,
      BrandToolbar toolbar) {
    this.toolbar = toolbar;
    this.rootView = rootView;
    this.buttonSignUp = buttonSignUp;
    this.contents = contents;
    this.errorView = errorView;
    this.textAuthenticationTerms = textAuthenticationTerms;
    this.textEmail = textEmail;
    this.textPassword = textPassword;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; attaching happens by
    // hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSignupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById looks only below rootView, so a root that is not a ViewGroup fails here
      // and the message names button_sign_up.
      id = R.id.button_sign_up;
      GalroTroButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.contents;
      CardView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Found as a plain View because it is an included layout's root; it is wrapped only after
      // the null check passes.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Wrapped before the later lookups run; a text_email missing after this point still aborts
      // the whole bind and drops this nested binding.
      SgViewAuthErrorBinding binding_errorView = SgViewAuthErrorBinding.bind(errorView);

      id = R.id.text_authentication_terms;
      MarkdownTextViewLayout textAuthenticationTerms = ViewBindings.findChildViewById(rootView, id);
      if (textAuthenticationTerms == null) {
        break missingId;
      }

      id = R.id.text_email;
      GalroTroAutoCompleteTextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_password;
      GalroTroEditText textPassword = ViewBindings.findChildViewById(rootView, id);
      if (textPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout; arguments follow the lookup order, which also
      // puts toolbar last as the constructor expects.
      return new FragmentAuthSignupBinding((CoordinatorLayout) rootView, buttonSignUp, contents, binding_errorView, textAuthenticationTerms, textEmail, textPassword, toolbar);
    }
    // Builds the message from the id that failed, so a missing terms view yields a message ending
    // in id/text_authentication_terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

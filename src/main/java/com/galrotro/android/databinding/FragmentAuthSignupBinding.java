package com.galrotro.android.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.databinding.SgViewAuthErrorBinding;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.widgets.BrandToolbar;
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;

/**
 * Holds the signup fragment's views, each final and set once in the constructor.
 */
public final class FragmentAuthSignupBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final GalroTroButton buttonSignUp;

  public final CardView contents;

  /**
   * This is a nested binding, so error views are reached through its fields, not through this
   * class.
   */
  public final SgViewAuthErrorBinding errorView;

  public final MarkdownTextViewLayout textAuthenticationTerms;

  public final GalroTroAutoCompleteTextView textEmail;

  public final GalroTroEditText textPassword;

  /**
   * Arguments bind by position. Check that each argument's position matches its field, because
   * same-typed views would not be caught by the compiler.
   */
  public FragmentAuthSignupBinding(CoordinatorLayout rootView,
      GalroTroButton buttonSignUp, CardView contents,
      SgViewAuthErrorBinding errorView,
      MarkdownTextViewLayout textAuthenticationTerms,
      GalroTroAutoCompleteTextView textEmail, GalroTroEditText textPassword,
      BrandToolbar toolbar) {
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
}

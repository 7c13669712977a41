/*
 * Binds the fragment_auth_two_fa layout to typed fields. inflate() builds the tree and passes its
 * root to bind(), which looks up nine children in a fixed order, wrapping the included error
 * layout as a nested SgViewAuthErrorBinding, then builds the binding. The first lookup that
 * returns null sends control past the constructor to code that throws a NullPointerException
 * naming that id.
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
import com.galrotro.android.phoneverification.SgVerificationCodeInputView;
import com.galrotro.android.ui.databinding.SgViewAuthErrorBinding;
import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.views.auth.AuthTwoFAUserInfoView;
import com.galrotro.android.ui.widgets.BrandToolbar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class FragmentAuthTwoFaBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final CardView contents;

  public final GalroTroTextView enterVerificationDescription;

  public final GalroTroTextView enterVerificationHeader;

  /**
   * Nested binding over the included error layout; its inner views are reached through it, not
   * through this class.
   */
  public final SgViewAuthErrorBinding errorView;

  /**
   * A progress bar kept as its own field beside the contents card, each looked up separately by
   * bind().
   */
  public final GalroTroProgressBar loading;

  public final GalroTroButton resendSmsVerification;

  public final BrandToolbar toolbar;

  public final AuthTwoFAUserInfoView userInfo;

  public final SgVerificationCodeInputView verificationCode;

  /**
   * Arguments bind by position; enterVerificationDescription and enterVerificationHeader are both
   * GalroTroTextView, so swapping them compiles yet wires each field to the other text view.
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

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthTwoFaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching by hand means
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_two_fa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthTwoFaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById checks only rootView's descendants and returns null for a non-ViewGroup
      // root, so such a root fails here and the message names contents.
      id = R.id.contents;
      CardView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.enter_verification_description;
      GalroTroTextView enterVerificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (enterVerificationDescription == null) {
        break missingId;
      }

      id = R.id.enter_verification_header;
      GalroTroTextView enterVerificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (enterVerificationHeader == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Looked up as a plain View because it roots an included layout; it is wrapped in its own
      // binding right after the null check.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      SgViewAuthErrorBinding binding_errorView = SgViewAuthErrorBinding.bind(errorView);

      id = R.id.loading;
      GalroTroProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.resend_sms_verification;
      GalroTroButton resendSmsVerification = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsVerification == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_info;
      AuthTwoFAUserInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.verification_code;
      // Last lookup, so the message names verification_code only when all eight earlier children
      // were found.
      SgVerificationCodeInputView verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a CoordinatorLayout;
      // arguments match the lookup order and the constructor's parameter order.
      return new FragmentAuthTwoFaBinding((CoordinatorLayout) rootView, contents, enterVerificationDescription, enterVerificationHeader, binding_errorView, loading, resendSmsVerification, toolbar, userInfo, verificationCode);
    }
    // With header and loading both absent, the message ends in id/enter_verification_header, since
    // that check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the verification_code_reentry layout, rooted in a RoundedFrameLayout, to its cancel and
 * purchase buttons, an inner ConstraintLayout, the code entry field and its input wrapper, and
 * three text views for an error, the last four and a message. Either inflate() overload ends in
 * bind(), which resolves the eight children by id in alphabetical order and throws naming the
 * first absent one. The one-argument inflate() yields a detached tree.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.RoundedFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class VerificationCodeReentryBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final GalroTroButton cancelButton;

  @NonNull
  public final GalroTroTextView errorText;

  @NonNull
  public final GalroTroTextView lastFour;

  /**
   * An inner ConstraintLayout at id layout_root, distinct from rootView, which is the outer
   * RoundedFrameLayout returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final GalroTroButton purchaseButton;

  /**
   * Entry field at verification_code; verificationCodeWrap is its GalroTroTextInputLayout, bound
   * from verification_code_wrap.
   */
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

  @NonNull
  public static VerificationCodeReentryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root view has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationCodeReentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params; attaching is done below, and a null
    // parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.verification_code_reentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCodeReentryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id so a break leaves id naming the missing view. For example,
    // if error_text and last_four are both absent, the break at error_text reports it and
    // last_four is never checked.
    missingId: {
      id = R.id.cancel_button;
      GalroTroButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.error_text;
      GalroTroTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.last_four;
      GalroTroTextView lastFour = ViewBindings.findChildViewById(rootView, id);
      if (lastFour == null) {
        break missingId;
      }

      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      GalroTroButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.verification_code;
      GalroTroEditText verificationCode = ViewBindings.findChildViewById(rootView, id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verification_code_wrap;
      GalroTroTextInputLayout verificationCodeWrap = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeWrap == null) {
        break missingId;
      }

      id = R.id.verification_message;
      GalroTroTextView verificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (verificationMessage == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a RoundedFrameLayout; arguments
      // follow the order of the lookups above.
      return new VerificationCodeReentryBinding((RoundedFrameLayout) rootView, cancelButton, errorText, lastFour, layoutRoot, purchaseButton, verificationCode, verificationCodeWrap, verificationMessage);
    }
    // getResourceName yields the id's readable resource name, which becomes the suffix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_auth_reset_password layout to typed fields. inflate() builds the tree and
 * passes its root to bind(), which looks up five children in order, stopping at the first missing
 * one and throwing with its resource name; otherwise all five go to the constructor with the root
 * cast to CoordinatorLayout.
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
import com.galrotro.android.ui.widgets.BrandToolbar;
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class FragmentAuthResetPasswordBinding implements ViewBinding {
  /**
   * The layout root, cast by bind() from the view it receives and returned by getRoot().
   */
  public final CoordinatorLayout rootView;

  public final GalroTroButton buttonDone;

  public final GalroTroButton buttonResetPassword;

  public final CardView contents;

  public final GalroTroAutoCompleteTextView textForgotPasswordEmail;

  public final BrandToolbar toolbar;

  /**
   * Arguments bind by position; buttonDone and buttonResetPassword share a type, so swapping them
   * still compiles but wires each field to the other button.
   */
  public FragmentAuthResetPasswordBinding(CoordinatorLayout rootView,
      GalroTroButton buttonDone, GalroTroButton buttonResetPassword,
      CardView contents, GalroTroAutoCompleteTextView textForgotPasswordEmail,
      BrandToolbar toolbar) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonResetPassword = buttonResetPassword;
    this.contents = contents;
    this.textForgotPasswordEmail = textForgotPasswordEmail;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_auth_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported id: if both button_done and toolbar are absent, only
      // button_done appears in the message.
      id = R.id.button_done;
      GalroTroButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_reset_password;
      GalroTroButton buttonResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetPassword == null) {
        break missingId;
      }

      id = R.id.contents;
      CardView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.text_forgot_password_email;
      GalroTroAutoCompleteTextView textForgotPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (textForgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAuthResetPasswordBinding((CoordinatorLayout) rootView, buttonDone, buttonResetPassword, contents, textForgotPasswordEmail, toolbar);
    }
    // The message uses the last id tried, so a missing contents card gives a message ending in
    // id/contents.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

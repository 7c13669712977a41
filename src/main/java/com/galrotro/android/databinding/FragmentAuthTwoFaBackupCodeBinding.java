/*
 * Binds the fragment_auth_two_fa_backup_code layout to typed fields. inflate() builds the views
 * and hands the root to bind(), which resolves six children in a fixed order, wrapping the
 * included error layout in a nested SgViewAuthErrorBinding. If any lookup comes back null, the
 * labelled block is left early and a NullPointerException names the missing resource.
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
import com.galrotro.android.ui.views.auth.AuthTwoFAUserInfoView;
import com.galrotro.android.ui.widgets.BrandToolbar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;

public final class FragmentAuthTwoFaBackupCodeBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final GalroTroButton buttonLogIn;

  public final CardView contents;

  /**
   * Nested binding for the included error layout, so its inner views are reached through this
   * object rather than a raw view.
   */
  public final SgViewAuthErrorBinding errorView;

  public final GalroTroEditText textBackupCode;

  public final BrandToolbar toolbar;

  /**
   * Kept as the custom AuthTwoFAUserInfoView itself, not wrapped in a nested binding as errorView
   * is.
   */
  public final AuthTwoFAUserInfoView userInfo;

  /**
   * Each parameter type here differs from the others, and all must be non-null when built by
   * bind(), since every lookup is checked first.
   */
  public FragmentAuthTwoFaBackupCodeBinding(CoordinatorLayout rootView,
      GalroTroButton buttonLogIn, CardView contents,
      SgViewAuthErrorBinding errorView, GalroTroEditText textBackupCode,
      BrandToolbar toolbar, AuthTwoFAUserInfoView userInfo) {
    this.rootView = rootView;
    this.buttonLogIn = buttonLogIn;
    this.contents = contents;
    this.errorView = errorView;
    this.textBackupCode = textBackupCode;
    this.toolbar = toolbar;
    this.userInfo = userInfo;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthTwoFaBackupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root that bind() needs; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_auth_two_fa_backup_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthTwoFaBackupCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView only and returns null for a non-ViewGroup root,
      // so such a root fails at this first check, naming button_log_in.
      id = R.id.button_log_in;
      GalroTroButton buttonLogIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogIn == null) {
        break missingId;
      }

      id = R.id.contents;
      CardView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.error_view;
      // The include's root is fetched as a plain View and passed to SgViewAuthErrorBinding.bind
      // only after the null check.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      SgViewAuthErrorBinding binding_errorView = SgViewAuthErrorBinding.bind(errorView);

      id = R.id.text_backup_code;
      GalroTroEditText textBackupCode = ViewBindings.findChildViewById(rootView, id);
      if (textBackupCode == null) {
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

      // The root must be a CoordinatorLayout or the cast throws ClassCastException; arguments
      // follow the constructor's positional order.
      return new FragmentAuthTwoFaBackupCodeBinding((CoordinatorLayout) rootView, buttonLogIn, contents, binding_errorView, textBackupCode, toolbar, userInfo);
    }
    // The reported name comes from the last id assigned, e.g. a missing user_info view gives a
    // message ending in id/user_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

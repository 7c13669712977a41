package com.galrotro.android.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.databinding.SgViewAuthErrorBinding;
import com.galrotro.android.ui.views.auth.AuthTwoFAUserInfoView;
import com.galrotro.android.ui.widgets.BrandToolbar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;

/**
 * Holds the backup-code fragment's views, each final and set once in the constructor.
 */
public final class FragmentAuthTwoFaBackupCodeBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final GalroTroButton buttonLogIn;

  public final CardView contents;

  /**
   * This is a nested binding; reach the error views through its fields.
   */
  public final SgViewAuthErrorBinding errorView;

  public final GalroTroEditText textBackupCode;

  public final BrandToolbar toolbar;

  public final AuthTwoFAUserInfoView userInfo;

  /**
   * Arguments bind by position, so a reordered call still compiles whenever adjacent types happen
   * to match.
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
}

/*
 * Binds the activity_change_password layout to typed fields. inflate builds the view tree detached
 * and optionally attaches it. bind then finds the app bar, three password fields, the confirm
 * wrapper, the error text and the submit button by id. Any absent view stops binding with a
 * NullPointerException naming its id, and the root itself must be a ConstraintLayout.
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
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding for the change-password screen, whose root is the animated ConstraintLayout.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Public, and always the same object as layoutRoot, since bind casts the one root view for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAppBarLayout layoutAppBar;

  @NonNull
  public final GalroTroEditText currentPassword;

  @NonNull
  public final GalroTroTextView error;

  /**
   * Not found by id: bind takes it from the root itself, so it has no missing-view check.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final GalroTroEditText newPassword;

  @NonNull
  public final GalroTroEditText newPasswordConfirm;

  @NonNull
  public final GalroTroTextInputLayout newPasswordConfirmWrap;

  @NonNull
  public final GalroTroButton submit;

  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull BrandAppBarLayout layoutAppBar, @NonNull GalroTroEditText currentPassword, @NonNull GalroTroTextView error, @NonNull ConstraintLayout layoutRoot, @NonNull GalroTroEditText newPassword, @NonNull GalroTroEditText newPasswordConfirm, @NonNull GalroTroTextInputLayout newPasswordConfirmWrap, @NonNull GalroTroButton submit) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.currentPassword = currentPassword;
    this.error = error;
    this.layoutRoot = layoutRoot;
    this.newPassword = newPassword;
    this.newPasswordConfirm = newPasswordConfirm;
    this.newPasswordConfirmWrap = newPasswordConfirmWrap;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs; a
    // requested attach is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id about to be searched, so a break leaves it naming the first absent
    // view; for example, if current_password and submit are both missing, the message names
    // current_password.
    missingId: {
      id = R.id.layout_app_bar;
      BrandAppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.current_password;
      GalroTroEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.error;
      GalroTroTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      // The cast runs between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before new_password and the later ids are checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.new_password;
      GalroTroEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_confirm;
      GalroTroEditText newPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.new_password_confirm_wrap;
      GalroTroTextInputLayout newPasswordConfirmWrap = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirmWrap == null) {
        break missingId;
      }

      id = R.id.submit;
      GalroTroButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, layoutAppBar, currentPassword, error, layoutRoot, newPassword, newPasswordConfirm, newPasswordConfirmWrap, submit);
    }
    // Reached only by a break; the int id is turned into its resource name so the error says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

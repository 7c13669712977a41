/*
 * Binds the activity_change_email layout to fourteen typed child views under a CoordinatorLayout
 * root. These are the current and new email fields with their input wrappers, the app bar, a
 * submit button, a verify button, text and group, and several plain background, container and
 * divider views. The inflate overloads build the layout and pass its root to bind, which resolves
 * each child by ID in field order and only then constructs the binding. A lookup that comes back
 * null stops bind at that ID and throws a NullPointerException naming the resource, so bind never
 * returns a binding with a null field.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextInputLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final GalroTroEditText currentEmail;

  @NonNull
  public final GalroTroTextInputLayout currentEmailWrap;

  @NonNull
  public final BrandAppBarLayout layoutAppBar;

  /**
   * A ConstraintLayout found by ID below the root, distinct from the CoordinatorLayout rootView.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final GalroTroEditText newEmail;

  @NonNull
  public final GalroTroTextInputLayout newEmailWrap;

  @NonNull
  public final GalroTroButton submit;

  @NonNull
  public final GalroTroButton verifyButton;

  /**
   * A ConstraintLayout Group, a helper widget that refers to other views by ID rather than
   * containing them.
   */
  @NonNull
  public final Group verifyGroup;

  @NonNull
  public final GalroTroTextView verifyText;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewContainer;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerBottom;

  /**
   * Arguments must follow the parameter order exactly. Several share a type: two GalroTroEditText,
   * two GalroTroTextInputLayout, two GalroTroButton and four View. Swapping any pair still
   * compiles but binds the wrong view, for example newEmail in place of currentEmail.
   */
  public ActivityChangeEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GalroTroEditText currentEmail,
      @NonNull GalroTroTextInputLayout currentEmailWrap,
      @NonNull BrandAppBarLayout layoutAppBar,
      @NonNull ConstraintLayout layoutRoot,
      @NonNull GalroTroEditText newEmail,
      @NonNull GalroTroTextInputLayout newEmailWrap,
      @NonNull GalroTroButton submit,
      @NonNull GalroTroButton verifyButton,
      @NonNull Group verifyGroup,
      @NonNull GalroTroTextView verifyText,
      @NonNull View viewBackground,
      @NonNull View viewContainer,
      @NonNull View viewDivider,
      @NonNull View viewDividerBottom) {
    this.rootView = rootView;
    this.currentEmail = currentEmail;
    this.currentEmailWrap = currentEmailWrap;
    this.layoutAppBar = layoutAppBar;
    this.layoutRoot = layoutRoot;
    this.newEmail = newEmail;
    this.newEmailWrap = newEmailWrap;
    this.submit = submit;
    this.verifyButton = verifyButton;
    this.verifyGroup = verifyGroup;
    this.verifyText = verifyText;
    this.viewBackground = viewBackground;
    this.viewContainer = viewContainer;
    this.viewDivider = viewDivider;
    this.viewDividerBottom = viewDividerBottom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not resolved against any parent,
    // and because attachToParent is false the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's root rather
    // than parent and bind gets the view it expects; parent may still supply layout params.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent despite the
      // @Nullable annotation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id names the view
    // that was missing. For example, if verify_group is absent, the eight lookups before it
    // succeed, id holds R.id.verify_group at the break, and the exception message names that
    // resource.
    missingId: {
      id = R.id.current_email;
      GalroTroEditText currentEmail = ViewBindings.findChildViewById(rootView, id);
      if (currentEmail == null) {
        break missingId;
      }

      id = R.id.current_email_wrap;
      GalroTroTextInputLayout currentEmailWrap = ViewBindings.findChildViewById(rootView, id);
      if (currentEmailWrap == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      BrandAppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.new_email;
      GalroTroEditText newEmail = ViewBindings.findChildViewById(rootView, id);
      if (newEmail == null) {
        break missingId;
      }

      id = R.id.new_email_wrap;
      GalroTroTextInputLayout newEmailWrap = ViewBindings.findChildViewById(rootView, id);
      if (newEmailWrap == null) {
        break missingId;
      }

      id = R.id.submit;
      GalroTroButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.verify_button;
      GalroTroButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.verify_group;
      Group verifyGroup = ViewBindings.findChildViewById(rootView, id);
      if (verifyGroup == null) {
        break missingId;
      }

      id = R.id.verify_text;
      GalroTroTextView verifyText = ViewBindings.findChildViewById(rootView, id);
      if (verifyText == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_container;
      View viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; the fourteen children are
      // passed in the constructor's parameter order.
      return new ActivityChangeEmailBinding((CoordinatorLayout) rootView, currentEmail, currentEmailWrap, layoutAppBar, layoutRoot, newEmail, newEmailWrap, submit, verifyButton, verifyGroup, verifyText, viewBackground, viewContainer, viewDivider, viewDividerBottom);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

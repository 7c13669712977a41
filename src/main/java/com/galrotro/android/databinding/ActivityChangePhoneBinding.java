/*
 * Gives typed access to the views of the activity_change_phone layout, whose root is a
 * FrameLayout. Both inflate overloads inflate that layout detached and pass its root to bind. bind
 * finds eleven descendant views by id in a fixed order and hands them, with the cast root, to the
 * constructor. bind returns a binding only when every lookup succeeds; the first id that is not
 * found ends the search and is reported by resource name in a NullPointerException. All fields are
 * final and set once, so a binding always reflects the hierarchy it was built from.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class ActivityChangePhoneBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot. bind casts the view it is given to
   * FrameLayout, so binding any other view type fails even when all ids are present.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BrandAppBarLayout layoutAppBar;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final GalroTroEditText phoneNumber;

  @NonNull
  public final GalroTroTextInputLayout phoneNumberWrap;

  @NonNull
  public final GalroTroButton submit;

  @NonNull
  public final GalroTroButton verifyButton;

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
   * Stores each view as passed, with no checks of its own; only bind verifies that every view was
   * found under the root.
   */
  public ActivityChangePhoneBinding(@NonNull FrameLayout rootView,
      @NonNull BrandAppBarLayout layoutAppBar, @NonNull ConstraintLayout layoutRoot,
      @NonNull GalroTroEditText phoneNumber, @NonNull GalroTroTextInputLayout phoneNumberWrap,
      @NonNull GalroTroButton submit, @NonNull GalroTroButton verifyButton,
      @NonNull GalroTroTextView verifyText, @NonNull View viewBackground,
      @NonNull View viewContainer, @NonNull View viewDivider, @NonNull View viewDividerBottom) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.layoutRoot = layoutRoot;
    this.phoneNumber = phoneNumber;
    this.phoneNumberWrap = phoneNumberWrap;
    this.submit = submit;
    this.verifyButton = verifyButton;
    this.verifyText = verifyText;
    this.viewBackground = viewBackground;
    this.viewContainer = viewContainer;
    this.viewDivider = viewDivider;
    this.viewDividerBottom = viewDividerBottom;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout width and height attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when a parent is given, so the returned view is the layout
    // root rather than the parent. The parent only supplies layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, after the
    // layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after any break it names the view that was missing.
    int id;
    missingId: {
      // Views are looked up in this order, and when several are missing only the first one here is
      // reported. For example, a layout lacking both phone_number and submit reports phone_number.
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

      id = R.id.phone_number;
      GalroTroEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_wrap;
      GalroTroTextInputLayout phoneNumberWrap = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberWrap == null) {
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

      // Reached only after all eleven lookups found a view.
      return new ActivityChangePhoneBinding((FrameLayout) rootView, layoutAppBar, layoutRoot, phoneNumber, phoneNumberWrap, submit, verifyButton, verifyText, viewBackground, viewContainer, viewDivider, viewDividerBottom);
    }
    // getResourceName yields the package:type/entry form of the failing id, so the message shows a
    // name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so the failure propagates out of inflate as well as bind
    // without any declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates a fixed layout resource and collects nine views from it, plus its LinearLayout root,
 * into one ViewBinding object. Both inflate overloads end in bind, which looks up each view by id
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 * The fields are final, so one binding stays tied to one view tree; a new tree needs a new inflate
 * or bind call.
 */
package com.galrotro.android.transfers.databinding;

import com.galrotro.android.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class SgTransferInitiationFragmentBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, the ViewBinding accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final View buttonLayoutDivider;

  @NonNull
  public final SgComposeView composeContent;

  @NonNull
  public final GalroTroButton doneButton;

  @NonNull
  public final FrameLayout failureGroup;

  @NonNull
  public final FrameLayout loadingGroup;

  @NonNull
  public final GalroTroButton retryButton;

  @NonNull
  public final GalroTroButton skipButton;

  @NonNull
  public final FrameLayout successGroup;

  /**
   * Every argument must be non-null. Four FrameLayout and three GalroTroButton parameters share a
   * type, so argument order alone decides which field gets which view.
   */
  public SgTransferInitiationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buttonLayout, @NonNull View buttonLayoutDivider,
      @NonNull SgComposeView composeContent, @NonNull GalroTroButton doneButton,
      @NonNull FrameLayout failureGroup, @NonNull FrameLayout loadingGroup,
      @NonNull GalroTroButton retryButton, @NonNull GalroTroButton skipButton,
      @NonNull FrameLayout successGroup) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.buttonLayoutDivider = buttonLayoutDivider;
    this.composeContent = composeContent;
    this.doneButton = doneButton;
    this.failureGroup = failureGroup;
    this.loadingGroup = loadingGroup;
    this.retryButton = retryButton;
    this.skipButton = skipButton;
    this.successGroup = successGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTransferInitiationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and is not attached anywhere, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTransferInitiationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach. Parent, when given, only supplies layout params for the
    // root, and attaching is done explicitly below, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.sg_transfer_initiation_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTransferInitiationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw below and skips the constructor, so no binding is
    // built with a null field.
    missingId: {
      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.button_layout_divider;
      View buttonLayoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayoutDivider == null) {
        break missingId;
      }

      id = R.id.compose_content;
      SgComposeView composeContent = ViewBindings.findChildViewById(rootView, id);
      if (composeContent == null) {
        break missingId;
      }

      id = R.id.done_button;
      GalroTroButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.failure_group;
      FrameLayout failureGroup = ViewBindings.findChildViewById(rootView, id);
      if (failureGroup == null) {
        break missingId;
      }

      id = R.id.loading_group;
      FrameLayout loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.retry_button;
      GalroTroButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      GalroTroButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.success_group;
      FrameLayout successGroup = ViewBindings.findChildViewById(rootView, id);
      if (successGroup == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new SgTransferInitiationFragmentBinding((LinearLayout) rootView, buttonLayout, buttonLayoutDivider, composeContent, doneButton, failureGroup, loadingGroup, retryButton, skipButton, successGroup);
    }
    // For example, if done_button is absent, the first four lookups succeed, id is left at
    // done_button, and the four views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

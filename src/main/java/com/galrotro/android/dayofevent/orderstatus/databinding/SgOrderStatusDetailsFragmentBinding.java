/*
 * Binds the sg_order_status_details_fragment layout. inflate creates the views, finds the compose
 * view and the status bar scrim, and builds the binding around the FrameLayout root, which getRoot
 * returns.
 */
package com.galrotro.android.dayofevent.orderstatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;
import com.galrotro.android.compose.view.core.SgComposeView;

public final class SgOrderStatusDetailsFragmentBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, so callers read it through getRoot.
   */
  private final FrameLayout rootView;

  /** A compose view to show composed UI. */
  public final SgComposeView composeView;

  /** A scrim behind the status bar. */
  public final View statusBarScrim;

  /**
   * The FrameLayout root is kept for getRoot, beside the compose view and the scrim.
   */
  public SgOrderStatusDetailsFragmentBinding(FrameLayout rootView, SgComposeView composeView,
      View statusBarScrim) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.statusBarScrim = statusBarScrim;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SgOrderStatusDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sg_order_status_details_fragment, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both lookups run before the check, so when both views are missing the ternary reports
    // compose_view.
    SgComposeView composeView = ViewBindings.findChildViewById(root, R.id.compose_view);
    View statusBarScrim = ViewBindings.findChildViewById(root, R.id.status_bar_scrim);
    if (composeView == null || statusBarScrim == null) {
      int missingId = composeView == null ? R.id.compose_view : R.id.status_bar_scrim;
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(missingId)));
    }
    // Fails with ClassCastException if the layout's root is not a FrameLayout.
    return new SgOrderStatusDetailsFragmentBinding((FrameLayout) root, composeView, statusBarScrim);
  }
}

/*
 * Binds the activity_add_ticket layout, whose root is a FrameLayout, to typed references for its
 * three SgComposeView children. inflate() creates the view tree and hands it to bind(), which
 * looks each child up by id and either builds the binding or throws naming the first id it could
 * not find. Callers that already have an inflated view can call bind() directly.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.compose.view.core.SgComposeView;

public final class ActivityAddTicketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SgComposeView addBarcodeButton;

  @NonNull
  public final SgComposeView cancelButton;

  @NonNull
  public final SgComposeView linkMlbAccountButton;

  public ActivityAddTicketBinding(@NonNull FrameLayout rootView,
      @NonNull SgComposeView addBarcodeButton, @NonNull SgComposeView cancelButton,
      @NonNull SgComposeView linkMlbAccountButton) {
    this.rootView = rootView;
    this.addBarcodeButton = addBarcodeButton;
    this.cancelButton = cancelButton;
    this.linkMlbAccountButton = linkMlbAccountButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params; attaching is done below by hand when
    // asked, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_add_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTicketBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so that a break leaves id holding the missing view's id
    // for the error message below.
    missingId: {
      id = R.id.add_barcode_button;
      SgComposeView addBarcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (addBarcodeButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      SgComposeView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.link_mlb_account_button;
      SgComposeView linkMlbAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (linkMlbAccountButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even after all three
      // children were found.
      return new ActivityAddTicketBinding((FrameLayout) rootView, addBarcodeButton, cancelButton, linkMlbAccountButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

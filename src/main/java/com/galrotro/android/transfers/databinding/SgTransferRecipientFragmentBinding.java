/*
 * Inflates a fixed layout and binds five of its views, plus the LinearLayout root, into one
 * ViewBinding. The inflate overloads always finish in bind, which resolves each id in order and
 * throws on the first one it cannot find. Callers reach the root through getRoot and the children
 * through the final public fields.
 */
package com.galrotro.android.transfers.databinding;

import com.galrotro.android.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;

public final class SgTransferRecipientFragmentBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView emptyLayout;

  @NonNull
  public final View emptySuggestionsDivider;

  @NonNull
  public final GalroTroButton permissionRequestButton;

  @NonNull
  public final GalroTroEditText queryEditText;

  @NonNull
  public final SgComposeView sgComposeView;

  public SgTransferRecipientFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView emptyLayout, @NonNull View emptySuggestionsDivider,
      @NonNull GalroTroButton permissionRequestButton, @NonNull GalroTroEditText queryEditText,
      @NonNull SgComposeView sgComposeView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptySuggestionsDivider = emptySuggestionsDivider;
    this.permissionRequestButton = permissionRequestButton;
    this.queryEditText = queryEditText;
    this.sgComposeView = sgComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTransferRecipientFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTransferRecipientFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater: parent only supplies layout params here, and the
    // explicit addView below runs only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.sg_transfer_recipient_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTransferRecipientFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup returns null and breaks out, id holds
    // that view's id for the error message.
    missingId: {
      id = R.id.empty_layout;
      NestedScrollView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_suggestions_divider;
      View emptySuggestionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (emptySuggestionsDivider == null) {
        break missingId;
      }

      id = R.id.permission_request_button;
      GalroTroButton permissionRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionRequestButton == null) {
        break missingId;
      }

      id = R.id.query_edit_text;
      GalroTroEditText queryEditText = ViewBindings.findChildViewById(rootView, id);
      if (queryEditText == null) {
        break missingId;
      }

      id = R.id.sg_compose_view;
      SgComposeView sgComposeView = ViewBindings.findChildViewById(rootView, id);
      if (sgComposeView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new SgTransferRecipientFragmentBinding((LinearLayout) rootView, emptyLayout, emptySuggestionsDivider, permissionRequestButton, queryEditText, sgComposeView);
    }
    // The message names only the first missing view, since no lookup after it runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

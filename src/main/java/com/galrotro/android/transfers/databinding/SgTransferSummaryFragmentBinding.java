/*
 * Inflates a fixed layout and binds nine of its views, plus the ConstraintLayout root, into one
 * ViewBinding. The inflate overloads always finish in bind, which looks up each view by id in a
 * fixed order and throws, naming the first id it cannot find, so a returned binding has every
 * field set. The three Group fields and the two buttons share types, so the argument order in bind
 * has to match the constructor's parameter order.
 */
package com.galrotro.android.transfers.databinding;

import com.galrotro.android.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.view.MaterialSpinner;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class SgTransferSummaryFragmentBinding implements ViewBinding {
  /**
   * Public here, and also returned by getRoot; both give the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTitleTextView;

  @NonNull
  public final Group failureGroup;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final MaterialSpinner quantitySpinner;

  @NonNull
  public final TextView recipientTextView;

  @NonNull
  public final GalroTroButton retryButton;

  @NonNull
  public final GalroTroButton sendButton;

  @NonNull
  public final Group successGroup;

  @NonNull
  public final SgComposeView transferSummaryView;

  /**
   * Three Group parameters and two GalroTroButton parameters share a type. Argument order alone
   * decides which field receives which view.
   */
  public SgTransferSummaryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorTitleTextView, @NonNull Group failureGroup,
      @NonNull Group loadingGroup, @NonNull MaterialSpinner quantitySpinner,
      @NonNull TextView recipientTextView, @NonNull GalroTroButton retryButton,
      @NonNull GalroTroButton sendButton, @NonNull Group successGroup,
      @NonNull SgComposeView transferSummaryView) {
    this.rootView = rootView;
    this.errorTitleTextView = errorTitleTextView;
    this.failureGroup = failureGroup;
    this.loadingGroup = loadingGroup;
    this.quantitySpinner = quantitySpinner;
    this.recipientTextView = recipientTextView;
    this.retryButton = retryButton;
    this.sendButton = sendButton;
    this.successGroup = successGroup;
    this.transferSummaryView = transferSummaryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTransferSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root that is not attached and has no parent layout params; the caller must add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTransferSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False is always passed to the inflater; parent only shapes the root's layout params, and
    // attaching happens below so that bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.sg_transfer_summary_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTransferSummaryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks to the throw after it, so the constructor runs only
    // when all nine views were found.
    missingId: {
      id = R.id.error_title_text_view;
      TextView errorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleTextView == null) {
        break missingId;
      }

      id = R.id.failure_group;
      Group failureGroup = ViewBindings.findChildViewById(rootView, id);
      if (failureGroup == null) {
        break missingId;
      }

      id = R.id.loading_group;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.quantity_spinner;
      MaterialSpinner quantitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (quantitySpinner == null) {
        break missingId;
      }

      id = R.id.recipient_text_view;
      TextView recipientTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipientTextView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      GalroTroButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.send_button;
      GalroTroButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.success_group;
      Group successGroup = ViewBindings.findChildViewById(rootView, id);
      if (successGroup == null) {
        break missingId;
      }

      id = R.id.transfer_summary_view;
      SgComposeView transferSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (transferSummaryView == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout root has another type;
      // argument order must match the constructor, since the Group and GalroTroButton arguments
      // cannot be told apart by type.
      return new SgTransferSummaryFragmentBinding((ConstraintLayout) rootView, errorTitleTextView, failureGroup, loadingGroup, quantitySpinner, recipientTextView, retryButton, sendButton, successGroup, transferSummaryView);
    }
    // id holds the first id that was not found; for example, if quantity_spinner is missing, the
    // three lookups before it succeed and the five after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.galrotro.android.transfers.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.view.MaterialSpinner;
import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * View references for the transfer summary screen: loading, failure and success groups, error
 * title and recipient texts, a quantity spinner, retry and send buttons, and the Compose summary
 * view.
 */
public final class SgTransferSummaryFragmentBinding {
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
}

/*
 * Holds fixed references to the views of a ticket card whose top-level view is a Material card
 * view, so callers reach each label, button and text view through a final field. getRoot() hands
 * back that card as the view to attach, and the fields cannot be swapped after construction.
 */
package com.galrotro.android.transfers.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTransferableTicketViewBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View labelBackgroundView;

  @NonNull
  public final GalroTroTextView labelTextView;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final GalroTroTextView priceTextView;

  @NonNull
  public final GalroTroTextView recipientTextView;

  @NonNull
  public final GalroTroButton sendButton;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final GalroTroTextView ticketIdTextView;

  @NonNull
  public final GalroTroTextView valueTextView;

  public SgTransferableTicketViewBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View labelBackgroundView,
      @NonNull GalroTroTextView labelTextView, @NonNull ImageView moreButton,
      @NonNull GalroTroTextView priceTextView, @NonNull GalroTroTextView recipientTextView,
      @NonNull GalroTroButton sendButton, @NonNull TextView statusTextView,
      @NonNull GalroTroTextView ticketIdTextView, @NonNull GalroTroTextView valueTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.labelBackgroundView = labelBackgroundView;
    this.labelTextView = labelTextView;
    this.moreButton = moreButton;
    this.priceTextView = priceTextView;
    this.recipientTextView = recipientTextView;
    this.sendButton = sendButton;
    this.statusTextView = statusTextView;
    this.ticketIdTextView = ticketIdTextView;
    this.valueTextView = valueTextView;
  }

  /**
   * Returns the card passed in as rootView, which meets the ViewBinding contract so generic code
   * can reach the top-level view of this binding.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

/*
 * Holds typed references to the ticket carousel screen's views: close button, date and event text,
 * ownership text, the RecyclerView of tickets and a compose sell/send bar. All fields are set once
 * by the public constructor. getRoot returns the ConstraintLayout root, which is held separately
 * from layoutConstraint.
 */
package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketsCarouselFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final GalroTroTextView date;

  @NonNull
  public final GalroTroTextView eventInfo;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final GalroTroTextView ownershipText;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerTickets;

  @NonNull
  public final SgComposeView viewSellSendBar;

  public SgTicketsCarouselFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull GalroTroTextView date,
      @NonNull GalroTroTextView eventInfo, @NonNull ConstraintLayout layoutConstraint,
      @NonNull GalroTroTextView ownershipText, @NonNull RecyclerView recyclerTickets,
      @NonNull SgComposeView viewSellSendBar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.date = date;
    this.eventInfo = eventInfo;
    this.layoutConstraint = layoutConstraint;
    this.ownershipText = ownershipText;
    this.recyclerTickets = recyclerTickets;
    this.viewSellSendBar = viewSellSendBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

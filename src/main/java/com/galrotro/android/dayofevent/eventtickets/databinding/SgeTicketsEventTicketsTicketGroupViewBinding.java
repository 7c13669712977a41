/*
 * Holds the ticket-group screen's root plus its ownership text, page indicator, tickets
 * RecyclerView and an SgComposeView field named viewSellSendBar. There is no lookup code, so the
 * caller supplies every view through the constructor, and getRoot returns the root given there.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.dayofevent.ui.view.shared.PageIndicatorView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgeTicketsEventTicketsTicketGroupViewBinding implements ViewBinding {
  /**
   * Set once in the constructor and returned by getRoot.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView ownershipText;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final RecyclerView ticketsRecycler;

  @NonNull
  public final SgComposeView viewSellSendBar;

  public SgeTicketsEventTicketsTicketGroupViewBinding(@NonNull View rootView,
      @NonNull GalroTroTextView ownershipText, @NonNull PageIndicatorView pageIndicator,
      @NonNull RecyclerView ticketsRecycler, @NonNull SgComposeView viewSellSendBar) {
    this.rootView = rootView;
    this.ownershipText = ownershipText;
    this.pageIndicator = pageIndicator;
    this.ticketsRecycler = ticketsRecycler;
    this.viewSellSendBar = viewSellSendBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

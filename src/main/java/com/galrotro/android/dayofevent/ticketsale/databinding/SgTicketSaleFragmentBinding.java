/*
 * Holds final references to the ticket sale screen's views: a CoordinatorLayout root, the app bar,
 * an intercepting coordinator, a scroll container, a ticket info view, an overlay view, and nested
 * bindings for each form section such as price, payout, seat selection and splits. The constructor
 * is the only place fields are set, and getRoot hands back rootView. Nested section bindings
 * expose their own child views, so callers reach, for example, the price input as price.editPrice
 * rather than through a flat field here.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.dayofevent.ui.view.shared.TicketSaleTicketInfoView;
import com.galrotro.android.ui.view.InterceptingCoordinatorLayout;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;

public final class SgTicketSaleFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; layoutCoordinator is a distinct field typed as
   * InterceptingCoordinatorLayout, so code needing that subclass uses it rather than casting
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SgTicketSaleMessageBinding headerMessage;

  @NonNull
  public final BrandAppBarLayout layoutAppBar;

  @NonNull
  public final InterceptingCoordinatorLayout layoutCoordinator;

  @NonNull
  public final SgTicketSaleLineItemsBinding lineItems;

  @NonNull
  public final SgTicketSalePricePaidBinding paidPerTicket;

  @NonNull
  public final SgTicketSalePayoutBinding payout;

  @NonNull
  public final SgTicketSalePriceBinding price;

  @NonNull
  public final SgTicketSalePriceExplainBinding priceExplain;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final SgTicketSaleQuantitySeatSelectionBinding seatSelection;

  @NonNull
  public final SgTicketSaleSplitsBinding splits;

  /**
   * A custom view held directly, not wrapped in a nested binding like the other sections.
   */
  @NonNull
  public final TicketSaleTicketInfoView ticketInfo;

  @NonNull
  public final View viewOverlay;

  public SgTicketSaleFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SgTicketSaleMessageBinding headerMessage, @NonNull BrandAppBarLayout layoutAppBar,
      @NonNull InterceptingCoordinatorLayout layoutCoordinator,
      @NonNull SgTicketSaleLineItemsBinding lineItems,
      @NonNull SgTicketSalePricePaidBinding paidPerTicket,
      @NonNull SgTicketSalePayoutBinding payout, @NonNull SgTicketSalePriceBinding price,
      @NonNull SgTicketSalePriceExplainBinding priceExplain,
      @NonNull SgComposeView view, @NonNull ScrollView scrollContent,
      @NonNull SgTicketSaleQuantitySeatSelectionBinding seatSelection,
      @NonNull SgTicketSaleSplitsBinding splits,
      @NonNull TicketSaleTicketInfoView ticketInfo, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.headerMessage = headerMessage;
    this.layoutAppBar = layoutAppBar;
    this.layoutCoordinator = layoutCoordinator;
    this.lineItems = lineItems;
    this.paidPerTicket = paidPerTicket;
    this.payout = payout;
    this.price = price;
    this.priceExplain = priceExplain;
    this.scrollContent = scrollContent;
    this.seatSelection = seatSelection;
    this.splits = splits;
    this.ticketInfo = ticketInfo;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

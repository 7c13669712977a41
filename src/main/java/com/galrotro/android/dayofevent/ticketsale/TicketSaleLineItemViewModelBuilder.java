/*
 * Epoxy model builder contract whose data setter takes a MarketplaceLineItem and returns the
 * builder type, allowing chained calls.
 */
package com.galrotro.android.dayofevent.ticketsale;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.galrotro.api.model.sales.MarketplaceLineItem;

@EpoxyBuildScope
public interface TicketSaleLineItemViewModelBuilder {
  TicketSaleLineItemViewModelBuilder data(MarketplaceLineItem data);
}

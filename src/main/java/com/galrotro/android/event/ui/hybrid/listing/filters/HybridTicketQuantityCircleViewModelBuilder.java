/*
 * Epoxy build-scope interface that adds nothing to TicketQuantityAdapter_ItemViewModel_, which it
 * extends; HybridTicketQuantityCircleViewModel_ implements it.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.galrotro.android.event.view.TicketQuantityAdapter_ItemViewModel_;

@EpoxyBuildScope
public interface HybridTicketQuantityCircleViewModelBuilder extends TicketQuantityAdapter_ItemViewModel_ {
}

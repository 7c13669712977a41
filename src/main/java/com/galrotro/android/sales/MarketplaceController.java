/*
 * Declares the marketplace listing operations as RxJava 1 Observables: prelist details before
 * listing, and creating, repricing and closing a listing. As an AppInitializable it also receives
 * an application-start hook.
 */
package com.galrotro.android.sales;

import com.galrotro.android.app.AppInitializable;
import com.galrotro.domain.common.model.listing.LegacyMarketplaceListingRequest;
import com.galrotro.domain.common.model.listing.MarketplaceListing;
import com.galrotro.domain.common.model.listing.PricingStrategy;
import com.galrotro.domain.common.model.listing.PricingStrategyRequest;
import com.galrotro.domain.common.model.sales.PrelistInfo;

import java.math.BigDecimal;

import rx.Observable;

public interface MarketplaceController extends AppInitializable {
    /**
     * Takes a ticket group, a ticket count and a per-ticket price, and yields the prelist details
     * for that combination.
     */
    Observable<PrelistInfo> prelistInfo(String ticketGroupId, Integer quantity, BigDecimal price);

    Observable<MarketplaceListing> createListing(LegacyMarketplaceListingRequest request);

    Observable<PricingStrategy> changeListingPricing(String listingId, PricingStrategyRequest request);

    Observable<MarketplaceListing> closeListing(String listingId);
}

package com.galrotro.android.sales;

import com.galrotro.android.app.AppInitializable;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.sales.MarketplaceListingRequest;
import com.galrotro.api.model.sales.PrelistInfo;
import com.galrotro.api.model.sales.PricingStrategy;
import com.galrotro.api.model.sales.PricingStrategyRequest;

import java.math.BigDecimal;

import rx.Observable;

/**
 * Selling operations on the marketplace API, each exposed as an Observable of the server's result.
 */
public interface MarketplaceController extends AppInitializable {
    /**
     * The price is passed to the API as the per-ticket price.
     */
    Observable<PrelistInfo> prelistInfo(String ticketGroupId, Integer quantity, BigDecimal price);

    Observable<MarketplaceListing> createListing(MarketplaceListingRequest request);

    Observable<PricingStrategy> changeListingPricing(String listingId, PricingStrategyRequest request);

    Observable<MarketplaceListing> closeListing(String listingId);
}

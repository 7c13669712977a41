package com.galrotro.android.sdk.sale

import com.galrotro.domain.common.model.listing.Sale

/**
 * Publishes notifications about marketplace sales.
 */
public interface MarketplaceNotifier {

    /**
     * Implementations may do nothing here; NopMarketplaceNotifier discards every sale it receives.
     */
    public fun publishMarketplaceSaleNotification(sale: Sale)
}

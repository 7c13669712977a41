/*
 * A MarketplaceNotifier whose publish call ignores the given sale and does nothing, so callers can
 * hold a notifier with no side effects.
 */
package com.galrotro.android.sdk.sale.utilities

import com.galrotro.android.sdk.sale.MarketplaceNotifier
import com.galrotro.domain.common.model.listing.Sale

public class NopMarketplaceNotifier : MarketplaceNotifier {

    override fun publishMarketplaceSaleNotification(sale: Sale) {
        // No-op
    }
}

package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketListings
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceDisplayMode
import com.galrotro.domain.common.model.tickets.MarketplaceId

/**
 * Returns null only when a listing is given and it has no marketplace ids.
 */
internal fun EventTicketGroup.getPreferredMarketplace(splits: EventTicketListings.Listing?): MarketplaceId? {
    fun findIdOf(predicate: (Marketplace) -> Boolean): MarketplaceId? {
        // Takes the first match in list order, so earlier entries win ties.
        return marketplaces?.firstOrNull(predicate)?.id
    }

    // Without a listing, prefer a marketplace that is required first, then any displayed one,
    // falling back to GalroTro. With a listing, use the listing's first marketplace.
    val marketplaceId = when {
        // Yielding null hands the choice to the elvis below.
        splits != null -> {
            null
        }

        marketplaces == null -> {
            MarketplaceId.GALROTRO
        }

        else -> {
            // A REQUIRED_FIRST entry wins even when displayed entries precede it; NONE entries are
            // never picked.
            findIdOf { it.displayMode == MarketplaceDisplayMode.REQUIRED_FIRST }
                ?: findIdOf { it.displayMode != MarketplaceDisplayMode.NONE }
                ?: MarketplaceId.GALROTRO
        }
    } ?: splits?.userMarketPlaceIds?.firstOrNull()

    return marketplaceId
}

package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceDisplayMode
import com.galrotro.domain.common.model.tickets.MarketplaceId

/**
 * With a listing, the listing's first user marketplace is used, or null if it has none. Otherwise
 * the group's REQUIRED_FIRST marketplace is used, then any not NONE, then GalroTro.
 */
fun EventTicketGroup.getPreferredMarketplace(listing: EventTicketListings.Listing?): MarketplaceId? {
    fun EventTicketGroup.findIdOf(fn: (Marketplace) -> Boolean): MarketplaceId? {
        return marketplaces?.firstOrNull(fn)?.id
    }

    // Without a listing, pick the group's preferred marketplace, falling back to GalroTro
    val preferredMarketplaceId: MarketplaceId? = when {
        listing != null -> null
        // A group with no marketplace list defaults to GalroTro.
        marketplaces == null -> MarketplaceId.GALROTRO
        else -> findIdOf {
            it.displayMode == MarketplaceDisplayMode.REQUIRED_FIRST
        } ?: findIdOf {
            it.displayMode != MarketplaceDisplayMode.NONE
        } ?: MarketplaceId.GALROTRO
    }

    return preferredMarketplaceId
        ?: listing?.userMarketPlaceIds?.firstOrNull()
}

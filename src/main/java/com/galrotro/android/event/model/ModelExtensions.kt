/*
 * Flags an event whose sale modes include best-available, hybrid best-available or unknown, with
 * matching checks for the domain Event and the listings API response.
 */
package com.galrotro.android.event.model

import com.galrotro.android.api.listings.model.EventSaleMode
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.LegacyEventSaleMode

internal fun Event.isUnsupportedSaleMode(): Boolean {
    // A null saleModes list yields false, since each safe call gives null and null == true is
    // false.
    return saleModes?.contains(LegacyEventSaleMode.BEST_AVAILABLE) == true ||
            saleModes?.contains(LegacyEventSaleMode.HYBRID_BEST_AVAILABLE) == true ||
            saleModes?.contains(LegacyEventSaleMode.UNKNOWN) == true

}

internal fun ListingsResponse.isUnsupportedSaleMode(): Boolean {
    return saleModes?.contains(EventSaleMode.BEST_AVAILABLE) == true ||
            saleModes?.contains(EventSaleMode.HYBRID_BEST_AVAILABLE) == true ||
            saleModes?.contains(EventSaleMode.UNKNOWN) == true
}

/*
 * Closed set of filter switch kinds. The two seat type variants carry their HybridSeatTypeMeta,
 * and the remaining kinds are singletons, so a when over this type can be checked for
 * exhaustiveness.
 */
package com.galrotro.android.event.ui.filters.hybrid

import com.galrotro.maps.hybrid.HybridSeatTypeMeta

sealed class HybridListingFiltersSwitchType {
    sealed class SeatType : HybridListingFiltersSwitchType() {
        data class Accessibility(val meta: HybridSeatTypeMeta.Accessible) : SeatType()
        data class ObstructedView(val meta: HybridSeatTypeMeta.ObstructedView) : SeatType()
    }

    object AllInPricing : HybridListingFiltersSwitchType()
    object SellerType : HybridListingFiltersSwitchType()
    object ETicket : HybridListingFiltersSwitchType()
    object PromoCodes : HybridListingFiltersSwitchType()
    object ShowVerifiedResale : HybridListingFiltersSwitchType()
    object HideVerifiedResale : HybridListingFiltersSwitchType()
    object Prime : HybridListingFiltersSwitchType()
}

/*
 * Lists the on/off filter switches as a closed sealed hierarchy, so a `when` over
 * ListingFiltersSwitchType can cover every case; seat-type switches are grouped under SeatType,
 * and each one carries its SeatTypeMeta payload.
 */
package com.galrotro.android.event.ui.filters

import com.galrotro.android.listings.core.SeatTypeMeta

sealed class ListingFiltersSwitchType {
    data object AllInPricing : ListingFiltersSwitchType()

    sealed class SeatType : ListingFiltersSwitchType() {
        data class Accessibility(val meta: SeatTypeMeta.Accessible) : SeatType()

        data class ObstructedView(val meta: SeatTypeMeta.ObstructedView) : SeatType()
    }

    data object Prime : ListingFiltersSwitchType()

    data object HideVerifiedResale : ListingFiltersSwitchType()

    data object ShowVerifiedResale : ListingFiltersSwitchType()

    data object PromoCodeEligibleOnly : ListingFiltersSwitchType()
}

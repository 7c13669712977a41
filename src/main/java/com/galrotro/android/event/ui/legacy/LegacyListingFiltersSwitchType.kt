/*
 * A sealed hierarchy of filter switch kinds, each holding the display title that it passes to the
 * base class. Package and the two SeatType cases also carry domain metadata. The other four cases
 * hold only a title. SeatType lets callers read meta as a LegacySeatTypeMeta without knowing which
 * case they have, while each case narrows it to its own subtype. As data classes, two switches
 * with equal fields compare equal.
 */
package com.galrotro.android.event.ui.legacy

import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.domain.common.model.listings.legacy.LegacyPackageMeta
import com.galrotro.maps.model.listing.LegacySeatTypeMeta

@StabilityInferred(parameters = 0)
sealed class LegacyListingFiltersSwitchType(
    open val title: String,
) {
    @StabilityInferred(parameters = 0)
    data class Package(
        val meta: LegacyPackageMeta,
        override val title: String,
    ) : LegacyListingFiltersSwitchType(title)

    @StabilityInferred(parameters = 0)
    sealed class SeatType(override val title: String) : LegacyListingFiltersSwitchType(title) {
        @StabilityInferred(parameters = 0)
        data class ObstructedView(
            override val meta: LegacySeatTypeMeta.ObstructedView,
            override val title: String,
        ) : SeatType(title)

        @StabilityInferred(parameters = 0)
        data class Accessibility(
            override val meta: LegacySeatTypeMeta.Accessible,
            override val title: String,
        ) : SeatType(title)

        /**
         * Abstract, so that each SeatType case overrides it with its narrower meta type.
         */
        abstract val meta: LegacySeatTypeMeta
    }

    @StabilityInferred(parameters = 0)
    data class ETicket(override val title: String) : LegacyListingFiltersSwitchType(title)

    @StabilityInferred(parameters = 0)
    data class PromoCodes(override val title: String) : LegacyListingFiltersSwitchType(title)

    @StabilityInferred(parameters = 0)
    data class AllInPricing(override val title: String) : LegacyListingFiltersSwitchType(title)

    @StabilityInferred(parameters = 0)
    data class PrimaryOnly(override val title: String) : LegacyListingFiltersSwitchType(title)
}

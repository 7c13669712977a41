/*
 * Describes the kinds of filter switch as a sealed hierarchy, and every kind exposes a title. The
 * seat-type kinds each carry their matching LegacySeatTypeMeta subtype, Package carries an
 * optional package meta, and AllInPricing adds a subtitle.
 */
package com.galrotro.android.event.ga.filters

import com.galrotro.domain.common.model.listings.legacy.LegacyPackageMeta
import com.galrotro.domain.common.model.listings.legacy.LegacySeatTypeMeta

sealed class GAListingFiltersSwitchType {
    abstract val title: String

    /**
     * Narrowing meta means ObstructedView and Accessibility can each take only their own seat-type
     * meta subtype.
     */
    sealed class SeatType : GAListingFiltersSwitchType() {
        abstract val meta: LegacySeatTypeMeta

        data class ObstructedView(
            override val meta: LegacySeatTypeMeta.ObstructedView,
            override val title: String,
        ) : SeatType()

        data class Accessibility(
            override val meta: LegacySeatTypeMeta.Accessible,
            override val title: String,
        ) : SeatType()
    }

    /**
     * Unlike the seat types, meta here may be null.
     */
    data class Package(
        val meta: LegacyPackageMeta?,
        override val title: String,
    ) : GAListingFiltersSwitchType()

    data class AllInPricing(
        override val title: String,
        val subtitle: String,
    ) : GAListingFiltersSwitchType()

    data class PromoCodes(
        override val title: String,
    ) : GAListingFiltersSwitchType()

    data class ETicket(
        override val title: String,
    ) : GAListingFiltersSwitchType()
}

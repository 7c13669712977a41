/*
 * Models an important-info row on the listing detail screen as either hidden or displayed. A
 * displayed row is a return-policy or delivery-info variant, sharing a primary label, an optional
 * secondary label, an icon flag and a click callback.
 */
package com.galrotro.listingdetail.presentation.props

import java.util.Date

internal sealed interface ListingDetailImportantInfoRowProps {

    data object Hidden : ListingDetailImportantInfoRowProps

    sealed interface Displayed : ListingDetailImportantInfoRowProps {
        val primaryLabel: String
        val secondaryLabel: String?
        val showMoreInfoIcon: Boolean
        val onMoreInfoClicked: () -> Unit

        /**
         * The full constructor is private, so callers build this through the three-argument
         * constructor below.
         */
        data class ReturnPolicy private constructor(
            override val primaryLabel: String,
            override val secondaryLabel: String?,
            override val showMoreInfoIcon: Boolean,
            override val onMoreInfoClicked: () -> Unit,
        ) : Displayed {
            // Return policy rows always show the more-info icon.
            constructor(
                primaryLabel: String,
                secondaryLabel: String?,
                onMoreInfoClicked: () -> Unit,
            ) : this(primaryLabel, secondaryLabel, true, onMoreInfoClicked)
        }

        /**
         * Unlike ReturnPolicy, callers set showMoreInfoIcon directly, and the row can also carry
         * an optional icon URL and in-hand date.
         */
        data class DeliveryInfo(
            val iconUrl: String?,
            val inHandDate: Date?,
            override val primaryLabel: String,
            override val secondaryLabel: String?,
            override val showMoreInfoIcon: Boolean,
            override val onMoreInfoClicked: () -> Unit,
        ) : Displayed
    }

    companion object
}

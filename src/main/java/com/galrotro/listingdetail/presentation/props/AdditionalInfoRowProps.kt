/*
 * Describes an additional-info row as hidden or as one of two displayed variants sharing labels,
 * an optional secondary label, a more-info icon flag and its click callback.
 */
package com.galrotro.listingdetail.presentation.props

import java.util.Date

internal sealed interface AdditionalInfoRowProps {

    data object Hidden : AdditionalInfoRowProps

    sealed interface Displayed : AdditionalInfoRowProps {

        val primaryLabel: String
        val secondaryLabel: String?
        val showMoreInfoIcon: Boolean
        val onMoreInfoClicked: () -> Unit

        /**
         * Unlike DeliveryInfo, the more-info icon is shown unless the caller turns it off.
         */
        data class ReturnPolicy(
            override val primaryLabel: String,
            override val secondaryLabel: String?,
            override val showMoreInfoIcon: Boolean = true,
            override val onMoreInfoClicked: () -> Unit,
        ) : Displayed

        /**
         * Adds an optional icon URL and in-hand date to the shared row fields.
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

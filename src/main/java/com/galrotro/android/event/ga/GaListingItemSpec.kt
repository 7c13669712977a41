/*
 * Describes each kind of row the general-admission listing can show, and gives each kind a string
 * key.
 */
package com.galrotro.android.event.ga

import androidx.annotation.StringRes
import com.galrotro.android.event.ui.listing.Model
import com.galrotro.android.event.ui.listing.vertical.CrossCurrencyBannerProps

sealed interface GaListingItemSpec {
    /**
     * Fixed-key kinds share one constant each, so two instances of the same kind carry the same
     * key.
     */
    val key: String

    data class CrossCurrencyBanner(
        val props: CrossCurrencyBannerProps,
    ) : GaListingItemSpec {
        override val key: String = "cross-currency-banner"
    }

    object FilteredEmpty : GaListingItemSpec {
        override val key: String = "listings-empty"
    }

    object HeaderDivider : GaListingItemSpec {
        override val key: String = "header-divider"
    }

    data class ListingRow(
        val props: GeneralAdmissionListingProps,
    ) : GaListingItemSpec {
        /**
         * Computed on each read from the listing's id, so every listing row is keyed by its own
         * listing.
         */
        override val key: String
            get() = props.listing.id
    }

    data class QuantityHeader(
        val selectedQuantity: Int,
    ) : GaListingItemSpec {
        override val key: String = "header-quantity"
    }

    data class ResaleDisclosure(
        val resaleDisclosure: Model.Listings.ResaleDisclosure.Some,
    ) : GaListingItemSpec {
        override val key: String = "resale-disclosure"
    }

    /**
     * Takes its key from the caller, so several section headers can carry different keys.
     */
    data class SectionHeader(
        @StringRes val textRes: Int,
        override val key: String,
    ) : GaListingItemSpec
}

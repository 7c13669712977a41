/*
 * Builds the listing-row spec for a single listing, turning domain listing, event, pricing and
 * currency data into GeneralAdmissionListingProps.
 */
package com.galrotro.android.event.ga

import com.galrotro.android.event.ga.view.OnListingClickListener
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.pricing.PricingOption
import java.math.BigDecimal

internal object GaListingStateToItemSpecs {

    fun listingRow(
        listing: Listing,
        event: Event,
        isSelected: Boolean,
        pricingOption: PricingOption,
        priceFor: (Listing, Event) -> BigDecimal,
        selectedCurrency: CurrencyCode,
        isRestrictionHidden: Boolean,
        onListingSelected: (Listing) -> Unit,
        onListingFeeClicked: ((Listing) -> Unit)?,
    ): GaListingItemSpec.ListingRow {
        // The price is computed once here through priceFor; isSelected is passed on as isResale,
        // and isRestrictionHidden as qualifyCurrencySymbols.
        return GaListingItemSpec.ListingRow(
            props = GeneralAdmissionListingProps(
                listing = listing,
                listingPrice = priceFor(listing, event),
                isResale = isSelected,
                pricingOption = pricingOption,
                currencyCode = selectedCurrency,
                qualifyCurrencySymbols = isRestrictionHidden,
                onShowCostItemization = when (event.displayConfig.itemizationRequired) {
                    // The fee handler is kept only when the event's display config requires
                    // itemization; otherwise the row gets null, as it also does when
                    // onListingFeeClicked is itself null.
                    true -> onListingFeeClicked
                    else -> null
                },
                onListingClickListener = { onListingSelected(it) },
            )
        )
    }
}

/*
 * Renders one row of a lazy list of general-admission listings from a list of GaListingItemSpec
 * values. The caller supplies an index, and the spec at that index picks which composable is
 * drawn, with fixed padding and styling for each kind. The two callbacks are held once for the
 * whole list and passed only to the quantity header. Listing rows carry their own click handling
 * inside their props.
 */
package com.galrotro.android.event.ga

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.event.ui.ResaleDisclosureComposables
import com.galrotro.android.event.ui.listing.vertical.CrossCurrencyBanner

/**
 * Holds the spec list and the two handlers that every invoke call reads.
 */
internal class GaListingItemContent(
    private val items: List<GaListingItemSpec>,
    private val onFiltersClicked: () -> Unit,
    private val onQuantitySelected: (Int) -> Unit,
) {

    /**
     * Looks up items[index], so index must lie in 0 until items.size or the list access throws;
     * each of the seven spec kinds maps to exactly one composable.
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Only the quantity header uses the constructor callbacks; the empty-filter text draws a
        // fixed string resource, while a section header draws the resource id stored in its spec.
        when (val spec = items[index]) {
            is GaListingItemSpec.CrossCurrencyBanner -> CrossCurrencyBanner(
                props = spec.props,
            )

            is GaListingItemSpec.FilteredEmpty -> DesignSystemText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(36.dp),
                text = stringResource(id = R.string.listings_filters_no_listings),
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Secondary,
                textAlign = TextAlign.Center,
            )

            is GaListingItemSpec.HeaderDivider -> DesignSystemDivider(modifier = Modifier.padding(horizontal = 16.dp))

            is GaListingItemSpec.ListingRow -> GeneralAdmissionComposables.GeneralAdmissionListing(
                props = spec.props,
                modifier = Modifier,
            )

            is GaListingItemSpec.QuantityHeader -> GaListingComposables.QuantityHeader(
                spec.selectedQuantity,
                onQuantitySelected,
                onFiltersClicked,
            )

            is GaListingItemSpec.ResaleDisclosure -> ResaleDisclosureComposables.ResaleDisclosure(
                modifier = Modifier.padding(
                    horizontal = 20.dp,
                    vertical = 8.dp,
                ),
                some = spec.resaleDisclosure,
            )

            is GaListingItemSpec.SectionHeader -> DesignSystemText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = stringResource(id = spec.textRes),
                style = DesignSystemTypography.Style.Heading4,
                color = DesignSystemTypography.Color.Primary,
            )
        }
    }
}

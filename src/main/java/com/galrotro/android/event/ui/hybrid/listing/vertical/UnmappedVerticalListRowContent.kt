/*
 * Composes one vertical listing row from fixed sample values. It builds a ListingItemProps for a
 * base-priced group of 12 tickets at 320, colored by the design system's palette, then passes it
 * to UnmappedVerticalListItem as unselected, with the keep-count range hidden.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import java.math.BigDecimal

internal object UnmappedVerticalListRowContent {
    @Composable
    operator fun invoke() {
        val listingId = "id"
        // Built from an Int, so 320 and 12 are exact BigDecimal values with scale zero.
        val price = BigDecimal(320)
        val totalTicketsInGroup = BigDecimal(12)
        // The theme is read during composition, so invoke only works inside a composable context.
        val dealQualityColor = DesignSystemTheme.colors.palette.mapAmazing

        val pricingOption = HybridVerticalListingListView.PricingOption.BASE

        // Arguments follow the constructor's parameter order
        val props = HybridVerticalListingListView.ListingItemProps(
            listingId = listingId,
            mapUrl = "https://aviewfrommyseat.com/medium/sampleuser-20191031030711.jpg",
            null,
            null,
            sectionLabel = "Section 240",
        rowLabel = "Row 15",
            price = price,
            totalTicketsInGroup = totalTicketsInGroup,
            shouldShowFees = true,
            dealQualityRating = "9.9",
            dealQualityLabel = "Amazing deal",
            dealQualityColor = dealQualityColor,
            pricingOption = pricingOption,
            marketplaceLabel = "United States",
            quantityString = "12 - 16 tickets",
            perks = emptyList(),
            null,
            null,
            shouldShowEdd = true
        )

        val selected = false

        // The onMapUnavailable lambda is empty, so that callback has no effect for this row.
        UnmappedVerticalListRowComposables.UnmappedVerticalListItem(
            props = props,
            selected = selected,
            showKeepCountInRange = false,
            onMapUnavailable = {},
        )
    }
}

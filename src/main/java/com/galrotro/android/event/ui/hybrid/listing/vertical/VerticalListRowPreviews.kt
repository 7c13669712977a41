/*
 * Three preview composables each render one mapped row through
 * MappedVerticalListRowComposables.MappedVerticalListItem inside SgPreview. All of them build
 * their props with one shared sample helper, which fixes the section, row, fees, ticket quantity
 * and seat features. The previews differ only in deal score, deal label, palette color, price and
 * pricing option. None of them selects the section, and each click handler is an empty lambda, so
 * the rows do not react to input.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel
import java.math.BigDecimal

/**
 * One sample mapped row for the previews below; each preview changes only the deal quality and
 * pricing.
 */
private fun sampleListingItemProps(
    dealQualityDisplayValue: String,
    dealQualityDisplayLabel: String,
    dealQualityColor: Color,
    displayPrice: BigDecimal,
    pricingOption: HybridVerticalListingListView.PricingOption,
) = HybridVerticalListingListView.ListingItemProps(
    listingId = "id",
    viewFromSeatImage = null,
    sectionLevelMapImage = null,
    rowLevelMapImage = null,
    sectionName = "Section 240",
    rowName = "Row 15",
    displayPrice = displayPrice,
    displayFees = BigDecimal(12),
    hasDealQuality = true,
    dealQualityDisplayValue = dealQualityDisplayValue,
    dealQualityDisplayLabel = dealQualityDisplayLabel,
    dealQualityColor = dealQualityColor,
    pricingOption = pricingOption,
    venueCountry = "United States",
    ticketQuantityText = "12 - 16 tickets",
    seatFeatures = listOf(ListingListItemViewModel.SeatFeature.VerifiedResale),
    mark = null,
    priceType = null,
    isMapped = true,
)

/**
 * A mapped row with a good deal at the base price.
 */
@Composable
internal fun VerticalListRowPreview() = SgPreview {
    // This is the baseline case: BASE pricing with showFeeAmount off. The sample's displayFees of
    // 12 is still passed in, but the flag asks for no fee amount.
    MappedVerticalListRowComposables.MappedVerticalListItem(
        listingItemProps = sampleListingItemProps(
            dealQualityDisplayValue = "7.5",
            dealQualityDisplayLabel = "Good deal",
            dealQualityColor = DesignSystemTheme.colors.palette.dealScoreGood,
            displayPrice = BigDecimal(320),
            pricingOption = HybridVerticalListingListView.PricingOption.BASE,
        ),
        sectionSelected = false,
        showFeeAmount = false,
        listingClicked = {},
    )
}

/**
 * The best deal: the top score and label.
 */
@Composable
internal fun VerticalListRowPreviewBest() = SgPreview {
    // It uses the same price of 320 and BASE pricing as the first preview. Only the score "9.9",
    // the label and the dealScoreAmazing color differ between the two.
    MappedVerticalListRowComposables.MappedVerticalListItem(
        listingItemProps = sampleListingItemProps(
            dealQualityDisplayValue = "9.9",
            dealQualityDisplayLabel = "Amazing deal",
            dealQualityColor = DesignSystemTheme.colors.palette.dealScoreAmazing,
            displayPrice = BigDecimal(320),
            pricingOption = HybridVerticalListingListView.PricingOption.BASE,
        ),
        sectionSelected = false,
        showFeeAmount = false,
        listingClicked = {},
    )
}

/**
 * A high face price shown all-in, with the fee amount.
 */
@Composable
internal fun VerticalListRowPreviewHighestFace() = SgPreview {
    // This is the only preview that turns on showFeeAmount, and it pairs it with AIP pricing. The
    // price of 2450 sits against the sample's fixed displayFees of 12.
    MappedVerticalListRowComposables.MappedVerticalListItem(
        listingItemProps = sampleListingItemProps(
            dealQualityDisplayValue = "2.1",
            dealQualityDisplayLabel = "Okay deal",
            dealQualityColor = DesignSystemTheme.colors.palette.dealScoreOkay,
            displayPrice = BigDecimal(2450),
            pricingOption = HybridVerticalListingListView.PricingOption.AIP,
        ),
        sectionSelected = false,
        showFeeAmount = true,
        listingClicked = {},
    )
}

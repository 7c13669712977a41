package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkPreferencesProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkQuantityProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkSeatSelectionProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkSplitProps
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.domain.common.model.sales.BulkSeatSelectionTicketPositionIds
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.domain.common.model.sales.SplitOption
import kotlinx.collections.immutable.persistentListOf

// Selected values share their instances with the option lists.
internal val preferencesPreviewProps = run {
    // Labels count seats from 1 while the ids count from 0, so "Seats 1 & 2" maps to positions 0
    // and 1.
    val seatSelection = BulkSeatSelectionTicketPositionIds("Seats 1 & 2", listOf(0, 1))
    val recommendedSplit = SplitOption(
        "Recommended",
        null,
        "Don't leave me with 1 ticket",
        "Smart Splits",
        "Don't leave me with 1 ticket",
    )
    val payoutMethod = PrelistPayoutMethodType(
        "US",
        Currency(CurrencyCode.USD),
        "American (USD)",
        "1",
        PayoutMethodFundingType.BANK_ACCOUNT_US,
    )
    // Every callback is a no-op, so taps in the preview change nothing.
    BulkPreferencesProps.Loaded(
        2,
        4,
        1,
        4,
        recommendedSplit,
        persistentListOf(recommendedSplit),
        payoutMethod,
        persistentListOf(payoutMethod),
        {},
        emptyMap(),
        BulkSeatSelectionProps(
            seatSelection,
            persistentListOf(seatSelection),
        ),
        {},
        {},
        {},
        false,
        {},
    )
}

@Preview
@Composable
internal fun PreviewPreferencesBottomSheetNavigation() {
    SgPreview {
        BulkTicketSaleListingPreferencesBottomSheetNavigation(
            props = preferencesPreviewProps,
        )
    }
}

@Preview
@Composable
private fun PreviewQuantityBottomSheet() {
    SgPreview {
        // Keeps preselectedQuantity (4) inside quantities (1 to 4) so the preset value is one of
        // the offered options.
        BulkTicketSaleListingPreferencesQuantityBottomSheetContent(
            props = BulkQuantityProps(
                quantities = persistentListOf(1, 2, 3, 4),
                preselectedQuantity = 4,
                onQuantitySelectedWithPrelist = {},
            ),
        )
    }
}

@Preview
@Composable
internal fun PreviewSeatsBottomSheet() {
    SgPreview {
        // Unlike preferencesPreviewProps, the selected value here is a separate instance built
        // with the same label and ids as the first option.
        BulkTicketSaleListingPreferencesSeatSelectionBottomSheetContent(
            props = BulkSeatSelectionProps(
                seatSelection = BulkSeatSelectionTicketPositionIds("Seats 1 & 2", listOf(0, 1)),
                seatSelections = persistentListOf(
                    BulkSeatSelectionTicketPositionIds("Seats 1 & 2", listOf(0, 1)),
                    BulkSeatSelectionTicketPositionIds("Seat 1", listOf(0)),
                    BulkSeatSelectionTicketPositionIds("Seat 2", listOf(0)),
                ),
            ),
        )
    }
}

@Preview
@Composable
private fun PreviewSplitsBottomSheet() {
    SgPreview {
        BulkTicketSaleListingPreferencesSplitsBottomSheetContent(
            props = BulkSplitProps(
                selectedSplit = SplitOption(
                    splitsId = "Recommended",
                    explainerText = "Don't leave me with 1 ticket",
                    title = "Smart Splits",
                    description = "Don't leave me with 1 ticket",
                    splitCount = null,
                ),
                splits = persistentListOf(
                    SplitOption(
                        splitsId = "Recommended",
                        explainerText = "Don't leave me with 1 ticket",
                        title = "Smart Splits",
                        description = "Don't leave me with 1 ticket",
                        splitCount = null,
                    ),
                    SplitOption(
                        splitsId = "1+1",
                        explainerText = "2 x 2 ticket splits",
                        title = "1+1",
                        description = "2 x 2 ticket splits",
                        splitCount = 2,
                    ),
                ),
                onSplitClick = {},
            ),
        )
    }
}

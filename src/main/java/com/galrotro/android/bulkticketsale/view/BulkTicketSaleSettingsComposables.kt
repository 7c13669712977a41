package com.galrotro.android.bulkticketsale.view

import androidx.navigation.NavHostController

import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSeatSelectionProps
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.domain.common.model.sales.BulkPayoutCurrencyDisclaimerConfig
import com.galrotro.domain.common.model.sales.BulkSeatSelectionTicketPositionIds
import com.galrotro.domain.common.model.sales.BulkSplitOption
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.domain.common.model.sales.SplitOptionType

import kotlinx.collections.immutable.persistentListOf

/**
 * Fixed sample state in which every callback is a no-op, so selections made against it are never
 * recorded.
 */
private val sampleProps = BulkSettingsProps(
    hasSplitOptions = false,
    currentQuantity = 2,
    currentMaxQuantity = 4,
    currentMinQuantity = 1,
    availableAllSeats = 4,
    currentSplit = BulkSplitOption(
        titleString = "Recommended",
        type = SplitOptionType.ALL_BUT_ONE,
        subtitleString = "Don't leave me with 1 ticket",
        titleStringMap9Split = "Smart Splits",
        subtitleStringMap9Split = "Don't leave me with 1 ticket",
    ),
    availableSplits = persistentListOf(
        BulkSplitOption(
            titleString = "Recommended",
            type = SplitOptionType.ALL_BUT_ONE,
            subtitleString = "Don't leave me with 1 ticket",
            titleStringMap9Split = "Smart Splits",
            subtitleStringMap9Split = "Don't leave me with 1 ticket",
        ),
    ),
    currentSeats = BulkTicketSaleSeatSelectionProps(
        selectedSeats = BulkSeatSelectionTicketPositionIds(title = "Seats 1 & 2", listingIds = listOf(0, 1)),
        availableSeatSelectionOptions = persistentListOf(
            BulkSeatSelectionTicketPositionIds(title = "Seats 1 & 2", listingIds = listOf(0, 1)),
        ),
        hasSeatDetails = true,
        selectedInHandDateTitle = "334",
        selectedSellerSectionTitle = "9",
    ),
    currentPayout = PrelistPayoutMethodType(
        id = "2",
        countryCode = "US",
        currency = Currency(CurrencyCode.USD),
        title = "American Bank (USD) Long Text",
        fundingType = PayoutMethodFundingType.BANK_ACCOUNT_US,
    ),
    payoutMethods = persistentListOf(
        PrelistPayoutMethodType(
            id = "2",
            countryCode = "US",
            currency = Currency(CurrencyCode.USD),
            title = "American Bank (USD) Long Text",
            fundingType = PayoutMethodFundingType.BANK_ACCOUNT_US,
        ),
        PrelistPayoutMethodType(
            id = "1",
            countryCode = "US",
            currency = Currency(CurrencyCode.USD),
            title = "Riverside Rockets 2024 Team Account Credit",
            fundingType = PayoutMethodFundingType.BANK_ACCOUNT_US,
        ),
        PrelistPayoutMethodType(
            id = "1",
            countryCode = "US",
            currency = Currency(CurrencyCode.CAD),
            title = "Canadian Bank (CAD)",
            fundingType = PayoutMethodFundingType.BANK_ACCOUNT_US,
        ),
    ),
    onUserSelectedQuantity = {},
    showQuantitySelection = {},
    showSplitSelection = {},
    showRipReward = { _, _ -> },
    showSeatSelection = {},
    onUserSelectedSplits = {},
    onUserSelectedSeats = {},
    onPayoutChanged = { _, _ -> },
    hasCurrencyConflict = false,
    conflictingPayoutCurrencyConfig = BulkPayoutCurrencyDisclaimerConfig(
        cadCurrencyDisclaimer = "CAD Disclaimer",
        usdCurrencyDisclaimer = "USD Disclaimer",
    ),
    dominantPayoutMethodCurrency = CurrencyCode.USD,
    onListingDisclaimerLinkClicked = { _ -> },
    availableLiquidityCurrencies = persistentListOf(CurrencyCode.USD, CurrencyCode.CAD),
)

/** Pops back to the first back stack entry that has a route; false when there is none. */
fun NavHostController.popUpToRoot(): Boolean {
    // The back stack is ordered oldest first, so this targets the bottom routed entry. With
    // inclusive false that entry stays and everything above it is removed. popBackStack returns
    // false when nothing was popped. For example, [QuantitySelect, SeatSelection] becomes
    // [QuantitySelect] and returns true, while [QuantitySelect] alone returns false.
    return currentBackStack.value
        .firstOrNull { it.destination.route != null }
        ?.destination
        ?.route
        ?.let { popBackStack(it, false) } ?: false
}

/** Pops back to the root of the graph, or calls [onClose] when that is not possible. */
fun NavHostController.popUpToRootOrClose(
    onClose: () -> Unit,
) {
    val didPopBackToRoot = popUpToRoot()
    // A selection made on the root screen itself has nothing to pop, so it closes the graph.
    if (!didPopBackToRoot) onClose()
}

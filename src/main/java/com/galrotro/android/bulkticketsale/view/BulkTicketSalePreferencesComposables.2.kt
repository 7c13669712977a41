/*
 * Builds a fixed, fully loaded preferences state for previews. It also adds navigation helpers
 * that unwind the back stack to its first routed entry, or run a fallback close action when that
 * unwind pops nothing. The preview state reuses one split option and one payout method as both
 * initial value and list entry, so the initial selections appear in their lists.
 * popUpToRootOrClose relies entirely on popUpToRoot's Boolean result to decide whether to close.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps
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
 * The sample pairs quantity 4 with availableQuantity 1 and maxQuantity 4. Every callback is an
 * empty lambda, so taps in a preview trigger nothing.
 */
internal val previewPreferencesProps: BulkPreferencesProps.Loaded = run {
    // This one object serves both as the initial seat category and as the only entry in the
    // category list.
    val seatSelectionPositionIds = BulkSeatSelectionTicketPositionIds(
        seatsLabel = "Seats 1 & 2",
        ticketPositionIds = listOf(0, 1),
    )

    val splitOption = BulkSplitOption(
        id = "Recommended",
        typeInternal = SplitOptionType.ALL_BUT_ONE,
        description = "Don't leave me with 1 ticket",
        label = "Smart Splits",
        longerDescription = "Don't leave me with 1 ticket"
    )

    // The payout list adds two copies of this method that differ only in display name or currency,
    // so all three entries share identifier "US".
    val originalPayoutMethod = PrelistPayoutMethodType(
        identifier = "US",
        payoutCurrency = Currency(CurrencyCode.USD),
        countryName = "American Bank (USD) Long Text",
        countryCode = "1",
        fundingType = PayoutMethodFundingType.BANK_ACCOUNT_US
    )
    val store = persistentListOf(seatSelectionPositionIds)
    BulkPreferencesProps.Loaded(
        initialQuantity = 2,
        quantity = 4,
        availableQuantity = 1,
        maxQuantity = 4,
        initialSplitOption = splitOption,
        splitOptions = persistentListOf(splitOption),
        initialPayoutMethod = originalPayoutMethod,
        payoutMethods = persistentListOf(
            originalPayoutMethod,
            originalPayoutMethod.copy(countryName = "Dallas Cowboys 2024 Team Account Credit"),
            originalPayoutMethod.copy(payoutCurrency = Currency(CurrencyCode.CAD), countryName = "Canadian Bank (CAD)"),
        ),
        goForCashListing = { },
        ticketDetails = BulkTicketSaleSeatSelectionProps(
            initialSeatSelectionOptionCategory = seatSelectionPositionIds,
            seatSelectionOptionCategories = store,
            shouldShowSeatSelectionCategories = true
        ),
        onNewSeatOptionCategorySelected = { },
        refreshSplitOptions = { },
        refreshPayoutMethods = { },
        handleOnLearnMore = { },
        onSellItemClicked = { },
        onSellPreferencePageViewed = { },
        shouldShowSplitOptionsLoading = false,
        payoutCurrencyDisclaimerConfig = BulkPayoutCurrencyDisclaimerConfig(
            azCuDisclaimerMessage = "CAD Disclaimer",
            usdDisclaimerMessage = "USD Disclaimer"
        )
    )
}

/**
 * closeAction runs only when popUpToRoot returns false: no entry on the back stack has a route, or
 * popBackStack popped nothing.
 */
internal inline fun NavHostController.popUpToRootOrClose(
    crossinline closeAction: () -> Unit,
) {
    if (popUpToRoot().not()) closeAction()
}

// Pops back to the first back stack entry that has a route, keeping that entry.
internal fun NavHostController.popUpToRoot(): Boolean {
    // Scans the current back stack from the bottom and skips entries whose destination route is
    // null.
    val rootScreenRoute = currentBackStack.value
        .firstOrNull { entry -> entry.destination.route != null }
        ?.destination?.route

    // A missing route short-circuits to false, which makes popUpToRootOrClose run its close
    // action.
    return rootScreenRoute?.let {
        // With inclusive = false the root entry stays; popBackStack reports false when nothing was
        // popped, such as when the root is already on top.
        popBackStack(
            route = it,
            inclusive = false
        )
    } ?: false
}

package com.galrotro.android.bulkticketsale.view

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
    isEditing = false,
    eventCount = 1,
    selectedQuantity = 2,
    minQuantity = 1,
    maxQuantity = 4,
    selectedSplitOption = BulkSplitOption(
        label = "Recommended",
        type = SplitOptionType.ALL_BUT_ONE,
        description = "Don't leave me with 1 ticket",
        annotationText = "Smart Splits",
        shortDescription = "Don't leave me with 1 ticket",
    ),
    availableSplitOptions = persistentListOf(
        BulkSplitOption(
            label = "Recommended",
            type = SplitOptionType.ALL_BUT_ONE,
            description = "Don't leave me with 1 ticket",
            annotationText = "Smart Splits",
            shortDescription = "Don't leave me with 1 ticket",
        ),
    ),
    seatSelectionProps = BulkTicketSaleSeatSelectionProps(
        selectedSeatSelection = BulkSeatSelectionTicketPositionIds(description = "Seats 1 & 2", ticketPositionIds = listOf(0, 1)),
        availableSeatSelections = persistentListOf(
            BulkSeatSelectionTicketPositionIds(description = "Seats 1 & 2", ticketPositionIds = listOf(0, 1)),
        ),
        seatSelectionEnabled = true,
        section = "9",
        row = "334",
    ),
    selectedPayoutMethodType = PrelistPayoutMethodType(
        id = "2",
        countryCode = "US",
        currency = Currency(CurrencyCode.USD),
        displayName = "American Bank (USD) Long Text",
        type = PayoutMethodFundingType.BANK_ACCOUNT_US,
    ),
    availablePayoutMethods = persistentListOf(
        PrelistPayoutMethodType(
            id = "2",
            countryCode = "US",
            currency = Currency(CurrencyCode.USD),
            displayName = "American Bank (USD) Long Text",
            type = PayoutMethodFundingType.BANK_ACCOUNT_US,
        ),
        PrelistPayoutMethodType(
            id = "1",
            countryCode = "US",
            currency = Currency(CurrencyCode.USD),
            displayName = "Riverside Rockets 2024 Team Account Credit",
            type = PayoutMethodFundingType.BANK_ACCOUNT_US,
        ),
        PrelistPayoutMethodType(
            id = "1",
            countryCode = "US",
            currency = Currency(CurrencyCode.CAD),
            displayName = "Canadian Bank (CAD)",
            type = PayoutMethodFundingType.BANK_ACCOUNT_US,
        ),
    ),
    onUserSelectedQuantity = {},
    onUserSelectedSeats = {},
    onUserSelectedSplits = {},
    onUserSelectedPayout = { _, _ -> },
    onSettingsShown = {},
    onUserNavigatedToSettingsSection = {},
    onUserExitedSettingsSection = {},
    onUserExitedCurrencySelection = {},
    hasParty = false,
    currencyDisclaimerConfig = BulkPayoutCurrencyDisclaimerConfig(
        cadCurrencyDisclaimer = "CAD Disclaimer",
        usdCurrencyDisclaimer = "USD Disclaimer",
    ),
    displayCurrency = CurrencyCode.USD,
    onUserSelectedDisplayCurrency = { _, _ -> },
    eligibleCurrencies = persistentListOf(CurrencyCode.USD, CurrencyCode.CAD),
)

// NavHostController.popUpToRoot and popUpToRootOrClose stand in BulkTicketSalePreferencesComposables.2.kt.

package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.domain.common.model.sales.MarketplaceLineItem
import com.galrotro.domain.common.model.sales.SplitOption
import com.galrotro.domain.common.model.sales.SplitOptionType
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.ticketsale.presentation.TicketSaleInfoProps
import com.galrotro.ticketsale.presentation.TicketSaleLineItemProps
import com.galrotro.ticketsale.presentation.TicketSaleLoadProps
import com.galrotro.ticketsale.presentation.TicketSaleNavigationProps
import com.galrotro.ticketsale.presentation.TicketSalePayoutProps
import com.galrotro.ticketsale.presentation.TicketSalePreviouslyPaidPriceProps
import com.galrotro.ticketsale.presentation.TicketSalePriceProps
import com.galrotro.ticketsale.presentation.TicketSaleProps
import com.galrotro.ticketsale.presentation.TicketSaleQuantityProps
import com.galrotro.ticketsale.presentation.TicketSaleRequirementsProps
import com.galrotro.ticketsale.presentation.TicketSaleSeatSelectionsProps
import com.galrotro.ticketsale.presentation.TicketSaleSplitsProps
import java.math.BigDecimal
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

/**
 * Schedule is marked TBD with every time and text field null, so this preview needs no date or
 * venue data.
 */
val previewTicketSaleInfoProps = TicketSaleInfoProps(
    titleMetadata = TitleMetadata(homeTeamLong = "Bucks", awayTeamLong = "Bulls", eventType = "vs"),
    schedule = Schedule(
        isTbd = true,
        isTimeTbd = null,
        isDateTbd = null,
        showTimeHint = true,
        utcTime = null,
        venueTime = null,
        venueDatetimeText = null,
        venueText = null,
    ),
    ticketsMeta = listOf(
        TicketMeta(
            type = TicketMeta.Type.SECTION,
            value = "219",
            displayName = "Section",
        ),
        TicketMeta(
            type = TicketMeta.Type.ROW,
            value = "27",
            displayName = "Row",
        ),
        TicketMeta(
            type = TicketMeta.Type.SEAT,
            value = "1",
            displayName = "Seat",
        ),
    ),
)

/**
 * All three line items use the same amount; each role is passed as its serialized name string, not
 * as the LineItemRole value.
 */
val previewLineItemsProps = TicketSaleLineItemProps(
    sellerFeePercentExplanation = "GalroTro charges additional fees to the buyer and optimize the price, so the listed price may be higher or lower.",
    lineItems = persistentListOf(
        MarketplaceLineItem(
            currencyCode = CurrencyCode.USD,
            role = LineItemRole.Item.serializedName,
            amount = BigDecimal.TEN,
            label = "Price Per Ticket",
        ),
        MarketplaceLineItem(
            currencyCode = CurrencyCode.USD,
            role = LineItemRole.Fees.serializedName,
            amount = BigDecimal.TEN,
            label = "Fees",
        ),
        MarketplaceLineItem(
            currencyCode = CurrencyCode.USD,
            role = LineItemRole.Total.serializedName,
            amount = BigDecimal.TEN,
            label = "Total",
        ),
    ),
)

/**
 * This is the only option here with isDefault set to true. Its type is stored as the API string of
 * ALL_BUT_ONE.
 */
val defaultSplitOption = SplitOption(
    quantityDescription = "Recommended",
    splitOptionType = SplitOptionType.ALL_BUT_ONE.apiValue,
    splitOptionDescription = "Sell any quantity, but don't leave me with 1 unsold ticket",
    splitChipDescription = "Smart Splits",
    shortSplitsDescription = "Sell any quantity, but don't leave 1",
    isDefault = true,
)

/**
 * Shared base state for the loaded and edit previews. Only two of the four owned tickets are
 * available, and both are selected.
 */
val previewInitializedProps = TicketSaleProps.Initialized(
    goBack = {},
    ticketInfo = previewTicketSaleInfoProps,
    resetTicketInfo = {},
    quantity = TicketSaleQuantityProps.Loaded(
        availableQuantity = 2,
        totalOwnedQuantity = 4,
        quantity = 2,
        onQuantityChanged = {},
    ),
    splits = TicketSaleSplitsProps.Displayed(
        selectedSplitOption = SplitOption(
            quantityDescription = null,
            splitOptionType = SplitOptionType.ANY.apiValue,
            splitOptionDescription = "Any amount",
            splitChipDescription = "Any",
            shortSplitsDescription = "Any amount",
            isDefault = false,
        ),
        splitOptions = persistentListOf(
            SplitOption(
                quantityDescription = null,
                splitOptionType = SplitOptionType.ANY.apiValue,
                splitOptionDescription = "Any amount",
                splitChipDescription = "Any",
                shortSplitsDescription = "Any amount",
                isDefault = false,
            ),
        ),
        onSplitsSelected = {},
    ),
    seatSelections = TicketSaleSeatSelectionsProps.Displayed(
        seatSelections = persistentListOf(
            persistentListOf(""),
        ),
        badgedSelections = persistentListOf(""),
        onSeatSelectionChanged = {},
        seatBadges = persistentMapOf("" to "3 - 4"),
    ),
    ticketPrice = TicketSalePriceProps.WithRecommendedPrice(
        ticketPrice = 25,
        priceText = null,
        onTicketPriceChanged = {},
        currencyCode = CurrencyCode.USD,
        recommendedTicketPrice = 30,
        onSetAgreeToRequiredPricing = {},
        isResetPriceDismissed = false,
    ),
    payout = TicketSalePayoutProps.Hidden,
    previouslyPaidPrice = TicketSalePreviouslyPaidPriceProps.Hidden,
    requirements = TicketSaleRequirementsProps.PayoutRequirementsSatisfied.Loaded(
        lineItems = previewLineItemsProps,
        isUserEligibleForCreditCardWithdrawals = true,
        isUserEligibleForBankAccountWithdrawals = false,
        isUserEligibleForOpposingWithdrawals = false,
        totalPayout = 2,
        onMatchRequiredPrice = {},
    ),
    saveSale = {},
    navigation = TicketSaleNavigationProps.DataCollection(
        onSubmitListingsTapped = {},
    ),
    showSeatLocationsSection = true,
    compactSellerFees = false,
    displaySalesPageLink = false,
    onAcknowledgeSplitLastChange = {},
)

/**
 * Renders the Loading wrapper with the Error load state rather than a loading state.
 */
@Preview
@Composable
fun PreviewTicketSaleLoading() {
    SgPreview {
        TicketSaleComposable(
            state = TicketSaleProps.Loading(
                state = TicketSaleLoadProps.Error,
            ),
        )
    }
}

@Preview
@Composable
fun PreviewTicketSaleLoaded() {
    SgPreview {
        TicketSaleComposable(
            previewInitializedProps,
        )
    }
}

/**
 * Reuses the loaded state through copy and replaces only navigation, so any change to
 * previewInitializedProps shows up here too. hasChanges is true so the edit navigation is shown
 * with pending changes.
 */
@Preview
@Composable
fun PreviewEditListing() {
    SgPreview {
        TicketSaleComposable(
            previewInitializedProps.copy(
                navigation = TicketSaleNavigationProps.Edit(
                    listingNotesSection = "Preview listing notes section",
                    onCancelEditTapped = {},
                    onSaveChangesTapped = {},
                    hasChanges = true,
                ),
            ),
        )
    }
}

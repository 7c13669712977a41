/*
 * Builds fixed sample data for previews of the bulk ticket sale screens: event header info,
 * per-event pricing rows, the event screen state and the summary screen state. Values are built
 * bottom-up: the header info feeds the event rows, the rows feed the event screen props, and a
 * derived copy of that screen's loaded data marks every row expanded. All callbacks are empty
 * lambdas, so interacting with a preview changes nothing. Everything is a top-level val
 * initialized once in textual order, so the derived copy must stay declared after the screen props
 * it reads.
 */
package com.galrotro.android.bulkticketsale.view

import arrow.core.ListK
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleBottomSheetState
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventInfoProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleOriginallyPaidPriceProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSeatFeatureProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryButtonProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryEventProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryScreenProps
import com.galrotro.android.bulkticketsale.presentation.props.SmartPricingTutorialOverlayProps
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.sales.BulkDisclaimerConfig
import com.galrotro.domain.common.model.sales.BulkPayoutCurrencyDisclaimerConfig
import com.galrotro.domain.common.model.sales.BulkPricingDisclaimerConfig
import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference
import com.galrotro.domain.common.model.sales.MarketplaceLineItem
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.domain.common.ui.ColorRgb
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Header info variant with a visiting team logo and a color, used by both event rows and both
 * summary rows. The deprecated java.util.Date constructor counts years from 1900 and months from
 * zero, hence the subtraction and the Calendar month constant. The resulting Date is interpreted
 * in the default time zone, so the time shown can differ between machines. The avatar and the
 * visiting team logo use the same image, and the value stays private to this file.
 */
private val previewEventInfoPropsWithVisitingTeamLogo = BulkTicketSaleEventInfoProps.WithVisitingTeamLogo(
    eventName = "Blue Barracudas at Silver Snakes",
    dateTime = Event.DateTime.ScheduledDateTime(
        date = Date(2030 - 1900, Calendar.JANUARY, 1, 6, 0)
    ),
    avatarImageUrl = "https://images.example/logos/v3_37343/11/primary/light_background/512x512.png",
    visitingTeamLogoImageUrl = "https://images.example/logos/v3_37343/11/primary/light_background/512x512.png",
    color = ColorRgb.fromRgbHex("#0E3386")
)

/**
 * Public header info of the Default variant. It carries a single logo URL, an event name and a
 * scheduled date, but no visiting team logo or color. Its Date is built the same way as above,
 * with the year offset from 1900 and a zero-based month.
 */
val previewEventInfoPropsWithoutLogo = BulkTicketSaleEventInfoProps.Default(
    logoUrl = "https://images.example/logos/v3_37343/11/primary/light_background/512x512.png",
    eventName = "La Vie Boheme",
    dateTime = Event.DateTime.ScheduledDateTime(
        date = Date(2030 - 1900, Calendar.JANUARY, 1, 6, 0)
    )
)

/**
 * Two pricing rows in the static listing mode. Each offers static and smart pricing as choices and
 * starts collapsed. The line items follow one pattern: the item amount, then a negative ten
 * percent fee, then a total equal to their sum. For the first row, 4 × 82 = 328, 328 × 0.10 =
 * 32.80, and 328 − 32.80 = 295.20. For the second, 2 × 24 = 48 and 48 − 4.80 = 43.20. amount is
 * parsed from strings with two decimals, while signedValue drops trailing zeros, so each pair is
 * equal under compareTo but not under BigDecimal.equals. The recommendation range from 78 to 86
 * brackets the price and recommended price of 82.
 */
val previewEventsProps = persistentListOf(
    BulkTicketSaleEventProps(
        eventInfoProps = previewEventInfoPropsWithVisitingTeamLogo,
        price = 82,
        pricingInfoProps = BulkTicketSaleModel.EventPricing.PriceRecommendation.WithRecommendation(
            minPrice = 78,
            maxPrice = 86,
            recommendedPrice = 82,
        ),
        smartPricingFloor = 2000,
        minimumSmartPricingFloor = 0,
        disabledStateProps = null,
        currency = CurrencyCode.USD,
        seatFeatures = persistentListOf(
            BulkTicketSaleSeatFeatureProps(
                id = 0,
                name = "Aisle seat",
                description = "Aisle seat description",
                iconUrl = "",
            ),
            BulkTicketSaleSeatFeatureProps(
                id = 0,
                name = "Front Row",
                description = "Front row seat description",
                iconUrl = "",
            ),
        ),
        lineItems = persistentListOf(
            MarketplaceLineItem(
                type = CurrencyCode.USD,
                sellerId = "item",
                amount = BigDecimal("328"),
                format = "4 tickets x $82",
                label = "4 Tickets",
                signedValue = BigDecimal(328),
            ),
            MarketplaceLineItem(
                type = CurrencyCode.USD,
                sellerId = "fees",
                amount = BigDecimal("-32.80"),
                format = "10% service fee",
                label = "Fees (10%)",
                signedValue = BigDecimal("-32.8"),
            ),
            MarketplaceLineItem(
                type = CurrencyCode.USD,
                sellerId = "total",
                amount = BigDecimal("295.20"),
                format = "Total for 4 tickets",
                label = "Total",
                signedValue = BigDecimal("295.2"),
            ),
        ),
        quantity = 4,
        listingMode = PricingStrategyType.STATIC,
        selectedRiskPreference = BulkSmartPricingRiskPreference.MEDIUM,
        availableListingModes = persistentListOf(
            PricingStrategyType.STATIC,
            PricingStrategyType.SMART_PRICING,
        ),
        isExpanded = false,
        onEditPriceToggled = {},
        onEditClicked = {},
        onPricingModeSelected = {},
        onRiskPreferenceSelected = {},
    ),
    BulkTicketSaleEventProps(
        eventInfoProps = previewEventInfoPropsWithVisitingTeamLogo,
        price = 82,
        pricingInfoProps = BulkTicketSaleModel.EventPricing.PriceRecommendation.WithRecommendation(
            minPrice = 78,
            maxPrice = 86,
            recommendedPrice = 82,
        ),
        smartPricingFloor = 2000,
        minimumSmartPricingFloor = 0,
        disabledStateProps = null,
        currency = CurrencyCode.USD,
        seatFeatures = persistentListOf(
            BulkTicketSaleSeatFeatureProps(
                id = 0,
                name = "Aisle seat",
                description = "Aisle seat description",
                iconUrl = "",
            ),
            BulkTicketSaleSeatFeatureProps(
                id = 0,
                name = "Front Row",
                description = "Front row seat description",
                iconUrl = "",
            ),
        ),
        lineItems = persistentListOf(
            MarketplaceLineItem(
                type = CurrencyCode.USD,
                sellerId = "item",
                amount = BigDecimal("48"),
                format = "2 tickets x $24",
                label = "2 Tickets",
                signedValue = BigDecimal(48),
            ),
            MarketplaceLineItem(
                type = CurrencyCode.USD,
                sellerId = "fees",
                amount = BigDecimal("-4.80"),
                format = "10% service fee",
                label = "Fees (10%)",
                signedValue = BigDecimal("-4.8"),
            ),
            MarketplaceLineItem(
                type = CurrencyCode.USD,
                sellerId = "total",
                amount = BigDecimal("43.20"),
                format = "Total for 2 tickets",
                label = "Total",
                signedValue = BigDecimal("43.2"),
            ),
        ),
        quantity = 2,
        listingMode = PricingStrategyType.STATIC,
        selectedRiskPreference = BulkSmartPricingRiskPreference.MEDIUM,
        availableListingModes = persistentListOf(
            PricingStrategyType.STATIC,
            PricingStrategyType.SMART_PRICING,
        ),
        isExpanded = false,
        onEditPriceToggled = {},
        onEditClicked = {},
        onPricingModeSelected = {},
        onRiskPreferenceSelected = {},
    )
)

/**
 * Event screen props in the loaded state. They hold the two rows above, with the bottom sheet
 * hidden, smart pricing disallowed and the tutorial overlay invisible. The loading skeleton count
 * of two equals the number of sample rows. The expanded copy declared next depends on this state
 * being Success: it unwraps it twice with successOrNull()!!, so if that ever yields null the !!
 * throws a NullPointerException during file initialization. That copy keeps every other field of
 * the loaded data and only rebuilds the row list through ListK.map and toPersistentList.
 */
private val previewEventScreenProps = BulkTicketSaleEventScreenProps(
    eventScreenState = AsyncProps.Success(
        BulkTicketSaleEventScreenProps.AsyncData(
            eventsProps = previewEventsProps,
            onEventShown = {},
            onSmartPricingInfoTapped = {},
            onSmartPricingTutorialLearnMoreTapped = {},
            onApproximateOpeningPriceInfoTapped = {},
            onSetPriceFloorTapped = {},
            onPricingModeSelected = { _, _ -> },
            onRiskPreferenceSelected = { _, _ -> },
            onUserTappedEditSettings = {},
            onUserTappedEditPrice = {},
            onUserTappedDisclaimer = {},
            onUserTappedSummary = {},
            onUserToggledPayoutDetails = {},
            onPriceSheetShown = {},
            bottomSheetState = BulkTicketSaleBottomSheetState.Hidden,
            onSmartPricingToggleShown = {},
        )
    ),
    loadingSkeletonCount = 2,
    allowSmartPricing = false,
    smartPricingTutorialOverlayProps = SmartPricingTutorialOverlayProps(
        isVisible = false,
        onCloseClicked = {},
        onNoThanksClicked = {},
        onSmartPricingSelected = {},
        onLearnMoreClicked = {},
        onRiskPreferenceInfoClicked = {},
        onRiskPreferenceSelected = {}
    ),
)

// Loaded event screen data with every event expanded
private val previewEventScreenAsyncData = previewEventScreenProps.eventScreenState.successOrNull()!!.copy(
    eventsProps = ListK(previewEventScreenProps.eventScreenState.successOrNull()!!.eventsProps)
        .map { it.copy(isExpanded = true) }
        .toPersistentList()
)

/**
 * Summary screen props in the loaded state, with the button set to eligible to list tickets. The
 * two summary rows contrast the listing modes. The static row has no smart pricing floor or risk
 * preference, while the smart pricing row sets a floor of 50 with the medium preference. Both rows
 * share the same header, line total and payout total. The payout currency is given twice: null
 * inside the loaded data and USD at the top level. The smart and static disclaimer configs differ
 * only in pricingDisclaimerBody, and both leave the payout disclaimer links null. The originally
 * paid price is visible with no price entered yet.
 */
private val previewSummaryScreenProps = BulkTicketSaleSummaryScreenProps(
    eventsRowsState = AsyncProps.Success(
        data = BulkTicketSaleSummaryScreenProps.AsyncData(
            quantityTotal = BigDecimal("1494"),
            listingCountTotal = BigDecimal("166"),
            buttonText = "Silver Snakes 2024 Account Credit",
            button = BulkTicketSaleSummaryButtonProps.EligibleToListTickets(onClick = {}),
            payoutCurrency = null,
        )
    ),
    onAddEventsTapped = {},
    onSeePayoutDetailsShown = {},
    onSeePayoutDetailsCollapsed = {},
    onPayoutMethodTapped = {},
    ticketCount = 4,
    eventCount = 4,
    payoutMethodString = "Don't leave me with one",
    payoutCurrency = CurrencyCode.USD,
    listedMarkets = persistentListOf(MarketplaceId.GALROTRO),
    useExpandedPayoutLabel = false,
    onPayoutCurrencyToggled = {},
    onCreateCurrencyAccountTapped = {},
    onCurrencyExchangeRatesTapped = {},
    disclaimerConfig = BulkDisclaimerConfig(
        smartPricingDisclaimerConfig = BulkPricingDisclaimerConfig(
            agreeTermsDisclaimerTitle = "Agree terms disclaimer",
            agreeTermsDisclaimerBody = "",
            noSaleGuaranteedDisclaimerTitle = "No sale guaranteed disclaimer",
            pricingDisclaimerSectionTitle = "Title",
            pricingDisclaimerSectionBody = "Body",
            pricingDisclaimerBody = "* Smart pricing will set your ticket prices automatically. \nWe use a pricing algorithm that considers various factors like sales, event, demand, and supply data.",
            payoutDisclaimerConfig = BulkPayoutCurrencyDisclaimerConfig(
                minimumPayoutDisclaimerLink = null,
                crossCurrencyExchangeDisclaimerLink = null,
            )
        ),
        staticPricingDisclaimerConfig = BulkPricingDisclaimerConfig(
            agreeTermsDisclaimerTitle = "Agree terms disclaimer",
            agreeTermsDisclaimerBody = "",
            noSaleGuaranteedDisclaimerTitle = "No sale guaranteed disclaimer",
            pricingDisclaimerSectionTitle = "Title",
            pricingDisclaimerSectionBody = "Body",
            pricingDisclaimerBody = "Static pricing disclaimer",
            payoutDisclaimerConfig = BulkPayoutCurrencyDisclaimerConfig(
                minimumPayoutDisclaimerLink = null,
                crossCurrencyExchangeDisclaimerLink = null,
            )
        )
    ),
    eventsProps = persistentListOf(
        BulkTicketSaleSummaryEventProps(
            eventInfoProps = previewEventInfoPropsWithVisitingTeamLogo,
            lineItemTotal = BigDecimal("82"),
            payoutTotal = BigDecimal("259.20"),
            currency = CurrencyCode.USD,
            originallyPaidPriceProps = BulkTicketSaleOriginallyPaidPriceProps.Visible(
                price = null,
                onPriceEntered = {},
            ),
            onEditClicked = {},
            listingMode = PricingStrategyType.STATIC,
            smartPricingFloor = null,
            selectedRiskPreference = null,
        ),
        BulkTicketSaleSummaryEventProps(
            eventInfoProps = previewEventInfoPropsWithVisitingTeamLogo,
            lineItemTotal = BigDecimal("82"),
            payoutTotal = BigDecimal("259.20"),
            currency = CurrencyCode.USD,
            originallyPaidPriceProps = BulkTicketSaleOriginallyPaidPriceProps.Visible(
                price = null,
                onPriceEntered = {},
            ),
            onEditClicked = {},
            listingMode = PricingStrategyType.SMART_PRICING,
            smartPricingFloor = BigDecimal("50"),
            selectedRiskPreference = BulkSmartPricingRiskPreference.MEDIUM,
        )
    ),
    useCurrencyPreferenceApi = false,
)

/*
 * Builds fixed sample props for the bulk ticket sale listing and summary screens and renders them
 * through BulkTicketSaleListingComposable in Compose previews. Two event-info variants, one with a
 * visiting team logo and one with a background image, feed a shared list of two loaded events.
 * That list backs both the event screen props and their bulk edit price sheet, and a copy of those
 * props swaps in the logo-free info. A separate summary props value covers the summary screen, and
 * each preview wraps one props value in SgPreview so it can render without any live data source.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import arrow.core.ListK
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkEditPriceBottomSheetProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleListingEventInfoProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleOriginallyPaidPriceProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleSummaryEventProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.SummaryButtonProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.SummaryScreenProps
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.sales.MarketplaceLineItem
import com.galrotro.domain.common.ui.ColorRgb
import java.math.BigDecimal
import java.time.Instant
import java.util.Date
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Logo variant of the event header: it carries a team logo URL plus a primary color parsed from a
 * hex string, where the default variant carries a background image instead.
 */
internal val previewEventInfoPropsWithLogo = BulkTicketSaleListingEventInfoProps.Loaded.WithVisitingTeamLogo(
    title = "Blue Barracudas at Silver Snakes",
    dateAndTimeDescription = Event.DateTime.ScheduledDateTime(
        dateTime = Date.from(Instant.ofEpochSecond(1695304363))
    ),
    visitingTeamLogoUrl = "https://images.example/images/logos/v3_37343/11/primary/light_background/512x512.png",
    primaryColor = ColorRgb.fromRgbHex("#0E3386")
)
/**
 * Background-image variant, which previewPropsWithoutLogo puts into every event so the layout can
 * be checked without a team logo.
 */
internal val previewEventInfoPropsWithoutLogo = BulkTicketSaleListingEventInfoProps.Loaded.Default(
    backgroundImageUrl = "https://images.example/images/logos/v3_37343/11/primary/light_background/512x512.png",
    title = "La Vie Boheme",
    dateAndTimeDescription = Event.DateTime.ScheduledDateTime(
        dateTime = Date.from(Instant.ofEpochSecond(1695304363))
    ),
)

/**
 * Line items are fixed values passed as-is, not computed from selectedPrice. In the first event, 4
 * x 82 = 328, the fee is 10% of that, shown as -32.80, and the total is 328 - 32.80 = 295.20.
 * Every callback is an empty lambda, so taps and price edits do nothing in a preview.
 */
private val previewEventsProps = persistentListOf(
    BulkTicketSaleEventProps.Loaded(
        eventInfoProps = previewEventInfoPropsWithLogo,
        selectedPrice = 82,
        minRecommendedPrice = 78,
        maxRecommendedPrice = 86,
        currencyCode = CurrencyCode.USD,
        seatFeatureCount = 5,
        lineItems = persistentListOf(
            MarketplaceLineItem(
                currencyCode = CurrencyCode.USD,
                id = "item",
                amount = BigDecimal("328"),
                description = "4 tickets x $82",
            ),
            MarketplaceLineItem(
                currencyCode = CurrencyCode.USD,
                id = "fees",
                amount = BigDecimal("-32.80"),
                description = "10% service fee",
            ),
            MarketplaceLineItem(
                currencyCode = CurrencyCode.USD,
                id = "total",
                amount = BigDecimal("295.20"),
                description = "Total for 4 tickets",
            ),
        ),
        onUserTappedSeatFeatureInfo = {},
        onUserTappedPreviewListing = {},
        onUserTappedSimilarTickets = {},
        onUserEditedPrice = { _, _ -> }
    ),
    BulkTicketSaleEventProps.Loaded(
        eventInfoProps = previewEventInfoPropsWithLogo,
        selectedPrice = 82,
        minRecommendedPrice = 78,
        maxRecommendedPrice = 86,
        currencyCode = CurrencyCode.USD,
        seatFeatureCount = 5,
        lineItems = persistentListOf(
            MarketplaceLineItem(
                currencyCode = CurrencyCode.USD,
                id = "item",
                amount = BigDecimal("48"),
                description = "2 tickets x $24",
            ),
            MarketplaceLineItem(
                currencyCode = CurrencyCode.USD,
                id = "fees",
                amount = BigDecimal("-2.40"),
                description = "10% service fee",
            ),
            MarketplaceLineItem(
                currencyCode = CurrencyCode.USD,
                id = "total",
                amount = BigDecimal("45.60"),
                description = "Total for 2 tickets",
            ),
        ),
        onUserTappedSeatFeatureInfo = {},
        onUserTappedPreviewListing = {},
        onUserTappedSimilarTickets = {},
        onUserEditedPrice = { _, _ -> }
    )
)

/**
 * The same previewEventsProps list goes to the screen and to the bulk edit price sheet, so both
 * show the same two events.
 */
internal val previewProps = EventScreenProps.WithEvents.Loaded(
    eventProps = previewEventsProps,
    loadEvents = {},
    onUserTappedCotReviewTermsButton = {},
    onUserTappedListTicketsButton = {},
    bulkEditPriceBottomSheetProps = BulkEditPriceBottomSheetProps.Loaded(
        eventProps = previewEventsProps
    ),
)
/**
 * Only eventProps is replaced, so bulkEditPriceBottomSheetProps, carried over by copy, still holds
 * the original with-logo list.
 */
internal val previewPropsWithoutLogo = previewProps.copy(
    eventProps = ListK(previewEventsProps).map {
        it.copy(eventInfoProps = previewEventInfoPropsWithoutLogo)
    }.toPersistentList()
)

/**
 * Both summary events share the same info, a price of 82 and a per-event revenue estimate of
 * 259.20. Their originally paid price section is Visible with a null price, so the
 * visible-but-unset case is shown, and the button props take the EligibleToListTickets case.
 */
internal val previewSummaryProps = SummaryScreenProps.WithEvents.Loaded(
    totalRevenueEstimate = BigDecimal("1494"),
    totalQuantity = BigDecimal("166"),
    accountSummary = "Bank account ending in 1594",
    eligibleToSellCount = 4,
    ineligibleToSellReason = "Don't leave me with one",
    eventProps = persistentListOf(
        BulkTicketSaleSummaryEventProps.Loaded(
            eventInfoProps = previewEventInfoPropsWithLogo,
            price = BigDecimal("82"),
            totalRevenueEstimateForEvent = BigDecimal("259.20"),
            currencyCode = CurrencyCode.USD,
            originallyPaidPriceProps = BulkTicketSaleOriginallyPaidPriceProps.Visible(
                originallyPaidPrice = null,
                onUserChangedOriginallyPaidPriceVisibility = {},
                onUserUpdatedOriginallyPaidPrice = {},
                onUserFocusedOriginallyPaidPrice = {}
            )
        ),
        BulkTicketSaleSummaryEventProps.Loaded(
            eventInfoProps = previewEventInfoPropsWithLogo,
            price = BigDecimal("82"),
            totalRevenueEstimateForEvent = BigDecimal("259.20"),
            currencyCode = CurrencyCode.USD,
            originallyPaidPriceProps = BulkTicketSaleOriginallyPaidPriceProps.Visible(
                originallyPaidPrice = null,
                onUserChangedOriginallyPaidPriceVisibility = {},
                onUserUpdatedOriginallyPaidPrice = {},
                onUserFocusedOriginallyPaidPrice = {}
            )
        )
    ),
    currencyCode = CurrencyCode.USD,
    summaryButtonProps = SummaryButtonProps.EligibleToListTickets(
        onUserTappedListTicketsButton = {},
    ),
)

/**
 * The loading case is referenced without constructor arguments, so this preview needs none of the
 * fixtures above.
 */
@Preview(name = "Loading", showSystemUi = true)
@Composable
@Suppress("FunctionName")
private fun PreviewLoading() = SgPreview {
    BulkTicketSaleListingComposable(
        props = EventScreenProps.WithoutEvents.Loading
    )
}

@Preview(name = "Event + Logo", showSystemUi = true)
@Composable
@Suppress("FunctionName")
private fun PreviewBulkTicketSaleEventWithLogo() = SgPreview {
    // Uses the with-logo fixture, so each event header shows the team logo and primary color.
    BulkTicketSaleListingComposable(
        props = previewProps
    )
}

/**
 * The group argument places this preview in its own named group in the preview pane.
 */
@Preview(name = "Event - Logo", showSystemUi = true, group = "Event - Logo")
@Composable
@Suppress("FunctionName")
internal fun PreviewBulkTicketSaleEventWithoutLogo() = SgPreview {
    BulkTicketSaleListingComposable(
        props = previewPropsWithoutLogo
    )
}

@Preview(name = "Ticket Summary", showSystemUi = true)
@Composable
@Suppress("FunctionName")
internal fun PreviewBulkTicketSaleTicketSummary() = SgPreview {
    // Summary props go to the same composable entry point as the event screen props, so one
    // function is called with both EventScreenProps and SummaryScreenProps values.
    BulkTicketSaleListingComposable(
        props = previewSummaryProps
    )
}

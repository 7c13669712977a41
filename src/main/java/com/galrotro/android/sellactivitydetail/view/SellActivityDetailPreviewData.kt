/*
 * Holds fixed sample props for previewing the sell-activity detail screen: two event headers, an
 * empty and a filled payout table, and two listing-details tables. The values are built once, the
 * first time the object is accessed, and every caller shares them. bulkListingDetailsTableProps is
 * derived from listingDetailsTableProps by copying it and swapping only its Smart Pricing row.
 * Edits to the base rows therefore also appear in the bulk variant.
 */
package com.galrotro.android.sellactivitydetail.view

import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.android.sellactivitydetail.presentation.props.EventHeaderProps
import com.galrotro.android.sellactivitydetail.presentation.props.ListingDetailRowProps
import com.galrotro.android.sellactivitydetail.presentation.props.ListingDetailsTableProps
import com.galrotro.android.sellactivitydetail.presentation.props.PayoutTableProps
import com.galrotro.android.sellactivitydetail.presentation.props.PerkPillProps
import com.galrotro.android.sellactivitydetail.presentation.props.SmartPricingValue
import com.galrotro.android.sellactivitylist.presentation.props.EventImage
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference
import java.util.GregorianCalendar

@StabilityInferred(parameters = 0)
internal object SellActivityDetailPreviewData {

    private val date0 = GregorianCalendar(2024, 8, 1).time
    private val date1 = GregorianCalendar(2024, 8, 10).time
    private val date2 = GregorianCalendar(2024, 8, 11).time
    private val date3 = GregorianCalendar(2024, 8, 12).time
    private val date4 = GregorianCalendar(2024, 8, 14).time
    private val date5 = GregorianCalendar(2024, 8, 15).time

    /**
     * GregorianCalendar months are zero-based, so month argument 8 is the ninth month; 19 and 10
     * set the hour and minute in local time.
     */
    private val previewEventDate = GregorianCalendar(2024, 8, 13, 19, 10).time
    private val secondPreviewEventDate = GregorianCalendar(2024, 8, 13, 19, 10).time
    /**
     * Wrapping the date in ScheduledDateTime gives the matchup header a fixed scheduled time
     * instead of another Event.DateTime case.
     */
    private val previewEventDateTime = Event.DateTime.ScheduledDateTime(previewEventDate)
    /**
     * The Matchup image takes its two Long arguments positionally, ahead of the named away and
     * home image URLs, and the header pairs it with the scheduled time above.
     */
    val matchupEventHeaderProps = EventHeaderProps(
        eventName = "Orioles at Mets",
        dateTime = previewEventDateTime,
        eventImage = EventImage.Matchup(
            4278190080L,
            4278201714L,
            awayTeamImageUrl = "https://picsum.photos/200",
            homeTeamImageUrl = "https://picsum.photos/201",
        ),
    )

    private val swiftEventDate = GregorianCalendar(2024, 9, 20, 20, 0).time

    /**
     * This header builds its calendar value inline from the same arguments as swiftEventDate, so
     * changing swiftEventDate alone does not change this header.
     */
    val performerEventHeaderProps = EventHeaderProps(
        eventName = "Taylor Swift",
        dateTime = Event.DateTime.ScheduledDateTime(GregorianCalendar(2024, 9, 20, 20, 0).time),
        eventImage = EventImage.Performer(
            imageUrl = "https://picsum.photos/202",
        ),
    )

    /**
     * A null statusText together with an empty row list gives the payout table with nothing to
     * show.
     */
    val emptyPayoutTableProps = PayoutTableProps(
        statusText = null,
        rows = emptyList(),
    )

    /**
     * The rows use the SimpleText (with and without tooltip), PriceWithQuantity, SmartPricing and
     * Perks cases. PriceWithQuantity receives its label, the quantity 2 and the price text
     * positionally. The Perks row passes null as its last argument, and each perk pill passes null
     * first.
     */
    val listingDetailsTableProps = ListingDetailsTableProps(
        rows = listOf(
            ListingDetailRowProps.SimpleText(label = "Tickets", value = "Section 240, Row 5, Seats 3-4"),
            ListingDetailRowProps.PriceWithQuantity("Price", 2, "$111"),
            ListingDetailRowProps.SmartPricing(
                label = "Smart Pricing",
                value = SmartPricingValue.Off,
                tooltipText = "Smart Pricing automatically adjusts your price to help you sell faster.",
            ),
            ListingDetailRowProps.SimpleText(
                label = "Split type",
                value = "Avoid leaving 1",
                tooltipText = "Choose how buyers can purchase your tickets.",
            ),
            ListingDetailRowProps.SimpleText(
                label = "Expiry",
                value = "Sep 13, 2024",
                tooltipText = "Listings expire 4 hours before the event starts if they are still unsold.",
            ),
            ListingDetailRowProps.Perks(
                "Perks",
                listOf(
                    PerkPillProps(null, "Padded seats"),
                    PerkPillProps(null, "Aisle access"),
                ),
                null,
            ),
        ),
    )

    // Same rows, with Smart Pricing turned on at medium risk.
    val bulkListingDetailsTableProps = listingDetailsTableProps.copy(
        rows = listingDetailsTableProps.rows.map { row ->
            if (row is ListingDetailRowProps.SmartPricing) {
                // copy keeps the base row's label and tooltip and replaces only its value, setting
                // it to On at MEDIUM.
                row.copy(value = SmartPricingValue.On(BulkSmartPricingRiskPreference.MEDIUM))
            } else {
                // Every other row passes through as the same instance, so the list keeps its order
                // and length.
                row
            }
        },
    )

    /**
     * The figures agree with each other: the 222.00 subtotal is 2 tickets at 111, the 22.20 fee is
     * a tenth of it, and 222.00 − 22.20 = 199.80. isStatus = true is set only on the payout row.
     */
    val payoutTableProps = PayoutTableProps(
        statusText = "Payout amounts are estimates and may change",
        rows = listOf(
            ListingDetailRowProps.SimpleText(label = "Currency", value = "USD"),
            ListingDetailRowProps.SimpleText(label = "Subtotal", value = "$222.00"),
            ListingDetailRowProps.SimpleText(label = "Fees", value = "-$22.20"),
            ListingDetailRowProps.SimpleText(
                label = "Your payout",
                value = "$199.80",
                isStatus = true,
            ),
        ),
    )
}

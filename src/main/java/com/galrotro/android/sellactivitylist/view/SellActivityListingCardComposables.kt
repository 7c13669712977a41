/*
 * Draws a seller's listing card in Jetpack Compose: a clickable bordered card whose header shows
 * the event title, an optional status line, the date, the seat location and a team-matchup or
 * performer image, and whose bottom row shows an optional smart-pricing badge, a per-ticket label,
 * and either a calculating spinner or the quantity and formatted price. ListingCard reads
 * ListingCardProps, works out the border style, the dimming flag and the calculating flag, and
 * passes plain values to ListingCardHeader and ListingCardPriceSection. The header hands performer
 * artwork to PerformerImage. Nothing here holds state, so every value is recomputed from the props
 * and the reference date on each recomposition.
 */
package com.galrotro.android.sellactivitylist.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.view.smartpricing.SmartPricingBadgeComposables
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicatorStyle
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.layout.toDp
import com.galrotro.android.design.compose.component.performer.MatchupImageProps
import com.galrotro.android.design.compose.component.performer.PerformerMatchupImages
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.toThemeColor
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.sellactivitylist.core.model.BottomState
import com.galrotro.android.sellactivitylist.core.model.EventStatusBadge
import com.galrotro.android.sellactivitylist.presentation.props.EventImage
import com.galrotro.android.sellactivitylist.presentation.props.ListingCardProps
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.formatting.date.compose.dateFormatterWithConditionalYear
import com.galrotro.formatting.number.compose.decimalCurrencyFormatter
import java.math.BigDecimal
import java.util.Date

/**
 * Groups the card's composables under one namespace so callers and previews can reach each section
 * on its own, not only through ListingCard.
 */
public object SellActivityListingCardComposables {

    /**
     * Kotlin evaluates the default referenceDate afresh on every call that omits it, so each
     * recomposition compares against the current time. It is only forwarded to the header's date
     * formatter, so tests can pass a fixed date to get stable output.
     */
    @Composable
    public fun ListingCard(
        props: ListingCardProps,
        modifier: Modifier,
        referenceDate: Date = Date(),
    ) {
        val cardShape = DesignSystemTheme.shapes.card
        // Gives the card a purple-to-gatorade gradient outline only when smart pricing is enabled
        // and the listing is active. Every other case gets a solid 1dp border. Both branches
        // extend the caller's modifier, so the caller's size and padding modifiers apply before
        // the border.
        val cardModifier = if (props.isSmartPricingEnabled && props.isActive) {
            val gradientBrush = Brush.horizontalGradient(
                colors = listOf(
                    DesignSystemTheme.colors.palette.purple,
                    DesignSystemTheme.colors.palette.gatorade,
                )
            )
            // drawWithCache keeps the outline built from the card shape and reuses it until the
            // size or layout direction changes. Inside onDrawWithContent the card content is drawn
            // first and the stroke afterwards, so the gradient line sits on top of the content
            // rather than under it.
            modifier.drawWithCache {
                val outline = cardShape.createOutline(size, layoutDirection, this)
                onDrawWithContent {
                    drawContent()
                    drawOutline(
                        outline = outline,
                        brush = gradientBrush,
                        style = Stroke(width = 1.dp.toPx()),
                    )
                }
            }
        } else {
            // Only FULFILLMENT_REQUIRED changes the colour, to the light orange. Every other
            // bottom state, CALCULATING included, uses the standard primary border colour.
            val borderColor = when (props.bottomState) {
                BottomState.FULFILLMENT_REQUIRED -> DesignSystemTheme.colors.palette.orangeLight24
                else -> DesignSystemTheme.colors.borderPrimary
            }

            modifier.border(
                width = 1.dp,
                color = borderColor,
                shape = cardShape
            )
        }

        // Zero padding and no elevation leave the inner Column's Large padding as the only inset
        // and the border as the only visible edge. Adding card padding here would double the
        // inset.
        DesignSystemCard(
            modifier = cardModifier,
            onClick = props.onCardClick,
            values = PaddingValues(0.dp),
            elevation = DesignSystemCardElevation.None
        ) {
            // The header is dimmed either while the price is calculating or when the listing is
            // inactive. The price section gets the raw CALCULATING check separately, because it
            // swaps content instead of fading it.
            Column(
                modifier = Modifier.padding(all = Spacing.Vertical.Large.toDp()),
                verticalArrangement = Arrangement.Top
            ) {
                // Header row with title, badge, date/seats text and performer/matchup image
                ListingCardHeader(
                    title = props.eventTitle,
                    eventDate = props.eventDateTime,
                    badge = props.eventStatusBadge,
                    group = props.ticketGroup,
                    image = props.headerImage,
                    dimmed = props.bottomState == BottomState.CALCULATING || props.isInactive,
                    referenceDate = referenceDate
                )

                // Keeps a small gap between the header block and the price row.
                DesignSystemSpacer(Spacing.Vertical.Small)

                // Price row
                ListingCardPriceSection(
                    price = props.pricePerTicket,
                    currency = props.currency,
                    ticketCount = props.quantity,
                    isSmartPricing = props.isSmartPricingEnabled,
                    isActive = props.isActive,
                    isCalculating = props.bottomState == BottomState.CALCULATING,
                )
            }
        }
    }

    /**
     * Lays out the header: a weighted text column on the left and a fixed-size image on the right.
     * The image fades to 0.4 alpha when dimmed, while the text keeps full opacity.
     */
    @Composable
    public fun ListingCardHeader(
        title: String,
        eventDate: Date?,
        badge: EventStatusBadge,
        group: TicketGroup,
        image: EventImage,
        dimmed: Boolean,
        referenceDate: Date,
    ) {
        // The formatter is read through a delegated State and gets both date patterns plus the
        // reference date. Which pattern applies to a given date is decided inside
        // dateFormatterWithConditionalYear, not here.
        val eventDateFormatter by dateFormatterWithConditionalYear(
            patternWithoutYear = stringResource(R.string.event_datetime_format),
            patternWithYear = stringResource(R.string.event_datetime_format_with_year),
            comparisonDate = referenceDate
        )
        // A null event date becomes an empty string. The date text below is then still laid out,
        // just with no characters, so the seat line does not move up.
        val formattedDateText = eventDate?.let(eventDateFormatter) ?: ""

        // listOfNotNull drops any missing part before joining with ", ". For example, section
        // "101", row null and seats "5-8" give the section label then the seats label. If all
        // three are null the result is an empty string, which still renders as a blank line.
        val seatLocation = listOfNotNull(
            group.section?.let { stringResource(R.string.sell_activity_list_section_label, it) },
            group.row?.let { stringResource(R.string.sell_activity_list_row_label, it) },
            group.seats?.let {
                when {
                    // Any hyphen in the seats value selects the plural seats label, so "5-8" uses
                    // the seats string while "7" uses the singular seat string.
                    it.contains("-") -> stringResource(R.string.sell_activity_list_seats_label, it)
                    else -> stringResource(R.string.sell_activity_list_seat_label, it)
                }
            }
        ).joinToString(", ")

        // SpaceBetween pushes the image to the right edge. The weighted column decides how much
        // room the text actually gets.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the image leaves free, so a long
            // title wraps to two lines and then ends in an ellipsis instead of pushing the image
            // off the card. The 12dp end padding keeps a gap before the image.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Event title
                DesignSystemText(
                    text = title,
                    style = DesignSystemTypography.Style.Text2Strong,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                // Separates the title from the status line, or from the date when no status line
                // is shown.
                DesignSystemSpacer(Spacing.Vertical.Small)

                // Status badge (optional)
                when (badge) {
                    // Soon and Expired both use the warning colour and differ only in wording.
                    EventStatusBadge.Soon -> DesignSystemText(
                        text = stringResource(R.string.sell_activity_list_event_status_expires_soon),
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Warning,
                    )

                    EventStatusBadge.Expired -> DesignSystemText(
                        text = stringResource(R.string.sell_activity_list_event_status_expired),
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Warning,
                    )

                    // With no badge nothing is emitted, so the date text follows the spacer
                    // directly.
                    EventStatusBadge.None -> Unit
                }

                // Event date and seats
                DesignSystemText(
                    text = formattedDateText,
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.Secondary
                )

                // Shown even when seatLocation is empty, for the same layout reason as the date
                // text.
                DesignSystemText(
                    text = seatLocation,
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.Secondary
                )
            }

            // Performer image or matchup image
            when (image) {
                is EventImage.Matchup -> {
                    // Fades to 0.4 alpha when dimmed, like PerformerImage. The home team is passed
                    // as logoA and the away team as logoB, so their on-screen order follows the
                    // MatchupImages layout.
                    PerformerMatchupImages.MatchupImages(
                        modifier = Modifier.alpha(
                            when {
                                dimmed -> 0.4f
                                else -> 1f
                            }
                        ),
                        logoA = MatchupImageProps.Logo(
                            logoUrl = image.homeTeamLogoUrl,
                            backgroundColor = image.homeTeamBackgroundColor
                        ),
                        logoB = MatchupImageProps.Logo(
                            logoUrl = image.awayTeamLogoUrl,
                            backgroundColor = image.awayTeamBackgroundColor
                        ),
                    )
                }

                is EventImage.Performer -> {
                    // Dimming is forwarded rather than applied here, because PerformerImage sets
                    // its own alpha.
                    PerformerImage(
                        imageUrl = image.performerImageUrl,
                        dimmed = dimmed,
                    )
                }
            }
        }
    }

    /**
     * Builds the bottom row: a left group with the optional smart-pricing badge and the per-ticket
     * label, and a right side that shows either the calculating indicator or the quantity and
     * price text.
     */
    @Composable
    public fun ListingCardPriceSection(
        price: BigDecimal,
        currency: Currency,
        ticketCount: Int,
        isSmartPricing: Boolean,
        isActive: Boolean,
        isCalculating: Boolean,
    ) {
        // The formatter is keyed by the currency's code. The price is formatted on every
        // recomposition, even when the calculating branch hides it.
        val priceFormatter by decimalCurrencyFormatter(currency.code)
        val formattedPrice = priceFormatter(price)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Spaces the badge and label 8dp apart. When smart pricing is off, only the label
            // remains.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Smart Pricing badge
                if (isSmartPricing) {
                    // One shape serves both the badge border and its clip, so the outline and the
                    // clipped content share the same corners.
                    val badgeBorderShape = DesignSystemTheme.shapes.buttonSmall

                    // The badge border runs opposite to the card's: an active listing gets a thin
                    // plain border here, while an inactive one gets the gradient outline. This
                    // matches solid = !isActive passed to the badge below.
                    val borderModifier = when {
                        isActive ->
                            Modifier.border(
                                0.5.dp,
                                DesignSystemTheme.colors.borderPrimary,
                                badgeBorderShape
                            )

                        else -> {
                            // Uses the same two palette colours as the card's gradient outline.
                            val gradientBrush = Brush.horizontalGradient(
                                colors = listOf(
                                    DesignSystemTheme.colors.palette.purple,
                                    DesignSystemTheme.colors.palette.gatorade,
                                )
                            )

                            // Same cached outline and draw-on-top order as the card border, at
                            // half the stroke width.
                            Modifier.drawWithCache {
                                val outline = badgeBorderShape.createOutline(size, layoutDirection, this)
                                onDrawWithContent {
                                    drawContent()
                                    drawOutline(
                                        outline = outline,
                                        brush = gradientBrush,
                                        style = Stroke(width = 0.5.dp.toPx()),
                                    )
                                }
                            }
                        }
                    }

                    // The border and clip come before the padding, so both follow the badge's
                    // outer edge while the asymmetric padding only insets the badge's own content.
                    SmartPricingBadgeComposables.SmartPricingBadge(
                        modifier = Modifier
                            .then(borderModifier)
                            .clip(badgeBorderShape)
                            .padding(start = 4.dp, top = 4.dp, end = 6.dp, bottom = 4.dp),
                        solid = !isActive,
                    )
                }

                // The label's capitalisation depends on whether the badge comes before it:
                // lowercase with the badge, capitalised without it.
                DesignSystemText(
                    text = if (isSmartPricing) stringResource(R.string.sell_activity_list_price_per_ticket_lowercase) else stringResource(R.string.sell_activity_list_price_per_ticket_capitalized),
                    style = DesignSystemTypography.Style.Text4Strong,
                    color = DesignSystemTypography.Color.Primary,
                )
            }

            when {
                // While calculating, the quantity and price are replaced by a spinner and a status
                // text. The left-hand badge and label stay as they are.
                isCalculating -> {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // An 11dp spinner with a 2dp stroke roughly matches the height of the
                        // Text4Strong line next to it.
                        DesignSystemCircularProgressIndicator(
                            modifier = Modifier.size(11.dp),
                            style = DesignSystemCircularProgressIndicatorStyle.Disabled,
                            strokeWidth = 2.dp,
                        )

                        DesignSystemText(
                            text = stringResource(R.string.sell_activity_list_status_calculating),
                            style = DesignSystemTypography.Style.Text4Strong,
                            color = DesignSystemTypography.Color.Tertiary
                        )
                    }
                }

                else -> {
                    // Joins four segments in order: a divider, the quantity label formatted with
                    // ticketCount, a pricing divider and the formatted price. Each segment sets
                    // Secondary colour explicitly, so the outer Primary colour only applies to
                    // text not covered by those blocks.
                    DesignSystemText(
                        text = buildDesignSystemAnnotatedText(
                            typestyle = DesignSystemTypography.Style.Text3,
                        ) {
                            color(color = DesignSystemTypography.Color.Secondary.toThemeColor()) {
                                stringResource(R.string.sell_listing_price_quantity_divider)
                            }

                            color(color = DesignSystemTypography.Color.Secondary.toThemeColor()) {
                                stringResource(R.string.sell_activity_list_ticket_quantity_label, ticketCount)
                            }

                            color(color = DesignSystemTypography.Color.Secondary.toThemeColor()) {
                                stringResource(R.string.sell_activity_list_pricing_divider)
                            }

                            color(color = DesignSystemTypography.Color.Secondary.toThemeColor()) {
                                formattedPrice
                            }
                        },
                        color = DesignSystemTypography.Color.Primary,
                    )
                }
            }
        }
    }

    /**
     * Draws a 64dp rounded tile with a 4dp white border and 4dp elevation, faded to 0.4 alpha when
     * dimmed.
     */
    @Composable
    public fun PerformerImage(
        imageUrl: String,
        dimmed: Boolean,
    ) {
        Surface(
            modifier = Modifier
                .size(64.dp)
                .alpha(
                    when {
                        dimmed -> 0.4f
                        else -> 1f
                    }
                ),
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(4.dp, Color.White),
            elevation = 4.dp
        ) {
            // The image is clipped to the same 8dp radius as the surface and cropped to fill it,
            // so images of any aspect ratio cover the whole tile without distortion.
            SgImage(
                url = imageUrl,
                description = stringResource(R.string.content_description_performer_image),
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/*
 * Renders the rows of a performer's agenda list in Compose. The rows are month, no-events and TBD
 * headers, matchup and parking cards, a clear-filters prompt, and shimmering placeholders shown
 * while data loads. AgendaHeaderRow and AgendaNonHeaderRow are the dispatchers: each switches on
 * the AgendaRowProps subtype and picks the matching row. Matchup and parking rows share one
 * layout: a 40dp date column built from AgendaRowDate and Day, beside a bordered rounded card from
 * AgendaRowContent. Header rows with text send the size of their trailing free space back through
 * onSizeChanged. The loading variants copy the real rows' outlines and size their shimmer boxes
 * with invisible text.
 */
package com.galrotro.performer.view.fragment.view

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DirectionsCar
import androidx.compose.material.icons.rounded.Home
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemLinkButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.icon.DesignSystemIcon
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.performer.MatchupImageProps
import com.galrotro.android.design.compose.component.performer.PerformerMatchupImages
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.event.Event
import com.galrotro.formatting.date.compose.dateFormatter
import com.galrotro.performer.presentation.props.AgendaRowProps
import com.valentinilk.shimmer.shimmer
import java.util.Date

/**
 * Shared by the month header text, the day-of-month number and the matchup title, so all three
 * keep one emphasis style.
 */
private val TITLE_TEXT_STYLE = DesignSystemTypography.Style.Text1Strong

/**
 * Shared by the weekday, the price and the location, so the secondary lines of a row match.
 */
private val SECONDARY_TEXT_STYLE = DesignSystemTypography.Style.Text3

@Composable
internal fun AgendaMonthRow(
    date: Date,
    onSizeChanged: (IntSize) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The pattern gives the full month name and a four-digit year. The formatter is looked up
    // during composition, so this runs on every recomposition of the row.
    AgendaTextHeaderRow(
        modifier = modifier,
        text = dateFormatter(pattern = "MMMM yyyy").value(date),
        onSizeChanged = onSizeChanged,
    )
}

@Composable
internal fun AgendaTbdHeaderRow(
    modifier: Modifier = Modifier,
) {
    // A TBD header is only a fixed 32dp gap with no text. It takes no size callback, so the caller
    // gets no onSizeChanged report for this kind of header.
    Spacer(
        modifier = modifier
            .height(32.dp)
    )
}

/**
 * The caller's modifier goes on the text, not on the Row. The Row itself always spans the full
 * width with the primary background and standard vertical padding, so caller padding such as
 * agendaRowPadding insets the text inside that band.
 */
@Composable
private fun AgendaTextHeaderRow(
    modifier: Modifier = Modifier,
    text: String,
    onSizeChanged: (IntSize) -> Unit,
) {
    Row(
        modifier = Modifier
            .background(
                color = DesignSystemTheme.colors.backgroundPrimary,
                shape = RectangleShape,
            )
            .fillMaxWidth(1f)
            .padding(
                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        DesignSystemText(
            modifier = modifier,
            text = text,
            style = TITLE_TEXT_STYLE,
        )

        // The weighted Spacer takes all width left after the text and the full row height.
        // onSizeChanged therefore reports the free area to the right of the label, not the whole
        // header.
        Spacer(
            modifier = Modifier
                .weight(1f, true)
                .fillMaxHeight(1f)
                .onSizeChanged { onSizeChanged(it) }
        )
    }
}

/**
 * One event card: the day column on the left and the clickable card filling the rest of the width.
 */
@Composable
internal fun AgendaMatchupRow(row: AgendaRowProps.NonHeaderRow.MatchupRow, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The date is centred vertically only when the card has neither a tag nor a promotion. If
        // row.tag is, for example, Preseason, the card gains an extra line and the date stays
        // pinned to the top.
        AgendaRowDate(
            modifier = Modifier
                .align(
                    if (row.tag == null && row.promotion == null) Alignment.CenterVertically else Alignment.Top,
                )
        ) {
            Day(
                date = row.dateTime.extractDate(),
            )
        }

        AgendaRowContent(
            modifier = Modifier.fillMaxWidth(),
        ) {
            AgendaMatchupRowContent(
                row = row,
                onClick = onClick,
            )
        }
    }
}

@Composable
private fun AgendaMatchupRowContent(
    row: AgendaRowProps.NonHeaderRow.MatchupRow,
    onClick: () -> Unit,
) {
    // Copying the promotion into a local, keyed on row, lets the null check further down
    // smart-cast it to a non-null Event.Promotion.
    val promotion = remember(row) { row.promotion }
    // clickable comes before the padding modifiers, so the whole card, padding included, is the
    // touch target. The 8dp spacedBy separates the text column from the logo.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = onClick,
            )
            .then(cardVerticalPadding)
            .padding(start = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted column takes all width the logo leaves over. Long titles or locations wrap
        // or ellipsize here instead of pushing the logo off the card.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .weight(1f, fill = true)
                .padding(vertical = 4.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            EventTag(
                tag = row.tag,
            )
            EventTitle(
                context = row.matchupContext,
            )
            PriceTimeAndLocation(
                price = row.displayFromPrice,
                location = row.displayLocation,
                time = row.dateTime,
            )
            if (promotion != null) {
                PromotionSection(promotion = promotion)
            }
        }

        // A local val lets the when below smart-cast the sealed MatchupLogo into each branch.
        val matchupLogo = row.matchupLogo
        when (matchupLogo) {
            is AgendaRowProps.NonHeaderRow.MatchupRow.MatchupLogo.WithLogo,
            is AgendaRowProps.NonHeaderRow.MatchupRow.MatchupLogo.TwoLogos,
            -> OpponentLogoAndAwayIndicator(
                modifier = Modifier,
                logo = matchupLogo,
                isHomeForPerformer = row.isHomeForPerformer,
            )

            // With no logo, only the small away badge can appear. It is top-aligned so it sits in
            // the card's upper corner; logo tiles keep the Row's vertical centring.
            AgendaRowProps.NonHeaderRow.MatchupRow.MatchupLogo.WithoutLogo -> OpponentLogoAndAwayIndicator(
                modifier = Modifier.align(Alignment.Top),
                logo = matchupLogo,
                isHomeForPerformer = row.isHomeForPerformer,
            )
        }
    }
}

/**
 * Builds the line price, separator, time, separator, location, leaving out each part that is null.
 * A separator is skipped when the time is DateTbdTimeTbd because Time then draws nothing. Trace:
 * price and location both set with DateTbdTimeTbd give the price and location side by side, split
 * only by the 4dp spacing.
 */
@Composable
private fun PriceTimeAndLocation(price: String?, location: String?, time: Event.DateTime) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        price?.let {
            // The price string is passed into a resource template rather than shown as is, so the
            // wording around it comes from localized resources.
            val displayPrice = stringResource(
                R.string.event_item_row_from_price,
                price,
            )
            DesignSystemText(
                text = displayPrice,
                style = SECONDARY_TEXT_STYLE,
                color = DesignSystemTypography.Color.Tertiary,
            )
            // The price separator uses the tertiary colour to match the price text.
            if (time != Event.DateTime.DateTbdTimeTbd) {
                MiddotSeparator(
                    color = DesignSystemTypography.Color.Tertiary,
                )
            }
        }
        Time(
            time = time,
        )
        location?.let {
            // The location separator and the location text share the secondary colour. The
            // location is cut to one ellipsized line so a long venue name cannot wrap the row.
            val separatorColor = DesignSystemTypography.Color.Secondary
            if (time != Event.DateTime.DateTbdTimeTbd) {
                MiddotSeparator(
                    color = separatorColor,
                )
            }
            DesignSystemText(
                text = location,
                style = SECONDARY_TEXT_STYLE,
                color = separatorColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun Time(time: Event.DateTime) {
    // The pattern h:mma gives the hour without a leading zero, then the minutes and an AM/PM
    // marker with no space between them.
    val timeFormatter = dateFormatter(pattern = "h:mma")
    // ScheduledDateTime shows the formatted clock time and TimeTbd shows a localized TBD label.
    // DateTbdTimeTbd maps to null, so no text is emitted.
    val formattedTime = when (time) {
        is Event.DateTime.ScheduledDateTime -> timeFormatter.value(time.dateTime)
        is Event.DateTime.TimeTbd -> stringResource(R.string.sg_time_tbd)
        Event.DateTime.DateTbdTimeTbd -> null
    }

    formattedTime?.let {
        DesignSystemText(
            text = it,
            style = DesignSystemTypography.Style.Text4,
            color = DesignSystemTypography.Color.Secondary,
        )
    }
}

/**
 * The separator glyph comes from a string resource. It is kept to one line so it never wraps on
 * its own.
 */
@Composable
private fun MiddotSeparator(color: DesignSystemTypography.Color, modifier: Modifier = Modifier) {
    DesignSystemText(
        modifier = modifier,
        text = stringResource(R.string.sg_text_separator),
        style = DesignSystemTypography.Style.Text3,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * The top padding sits outside the background, so the gap above the pill stays unfilled. The later
 * padding sits inside the rounded tertiary background.
 */
@Composable
private fun PromotionSection(
    promotion: Event.Promotion,
    modifier: Modifier = Modifier,
) {
    val verticalSpacing = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped
    Column(
        modifier = Modifier
            .padding(top = verticalSpacing)
            .background(
                color = DesignSystemTheme.colors.backgroundTertiary,
                shape = RoundedCornerShape(6.dp),
            )
            .padding(horizontal = 8.dp, vertical = 2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Icon and headline share one row. The headline is cut to a single ellipsized line so the
        // pill never grows taller than one line.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PromotionIcon(
                promotion = promotion,
                tint = DesignSystemTheme.colors.iconSecondary,
            )
            DesignSystemText(
                text = promotion.headline,
                style = DesignSystemTypography.Style.Text4,
                color = DesignSystemTypography.Color.Secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * The box is 12 by 16dp with 2dp of vertical padding, so the image gets a 12 by 12dp area. The
 * colour filter repaints it in the supplied tint whatever colours the loaded PNG has.
 */
@Composable
private fun PromotionIcon(
    promotion: Event.Promotion,
    tint: Color,
) {
    SgImage(
        modifier = Modifier
            .size(width = 12.dp, height = 16.dp)
            .padding(vertical = 2.dp),
        url = promotion.images.png3x,
        colorFilter = ColorFilter.tint(tint),
    )
}

/**
 * Chooses the right-hand visual for a matchup: a single tile with an optional away badge, only the
 * badge, or a pair of logos.
 */
@Composable
internal fun OpponentLogoAndAwayIndicator(
    logo: AgendaRowProps.NonHeaderRow.MatchupRow.MatchupLogo,
    isHomeForPerformer: Boolean,
    modifier: Modifier,
) {
    // For TwoLogos, each null URL becomes MatchupImageProps.Placeholder, so a missing logo still
    // keeps its slot. scale shrinks the drawing to 80% but leaves the layout size unchanged, so
    // the pair keeps its full-size footprint in the row.
    when (logo) {
        is AgendaRowProps.NonHeaderRow.MatchupRow.MatchupLogo.WithLogo -> {
            OpponentIndicatorWithLogo(
                logo = logo,
                isHomeForPerformer = isHomeForPerformer,
                modifier = modifier
            )
        }

        // The caller's modifier is extended here so the badge gets a 24dp circle inset 4dp from
        // the top and end.
        AgendaRowProps.NonHeaderRow.MatchupRow.MatchupLogo.WithoutLogo -> {
            OpponentIndicatorWithoutLogo(
                isHomeForPerformer = isHomeForPerformer,
                modifier = modifier
                    .padding(top = 4.dp, end = 4.dp)
                    .size(24.dp),
            )
        }

        is AgendaRowProps.NonHeaderRow.MatchupRow.MatchupLogo.TwoLogos -> {
            PerformerMatchupImages.MatchupImages(
                logoA = logo.primaryLogoUrl?.let { MatchupImageProps.Logo(logoUrl = it, backgroundColor = null) }
                    ?: MatchupImageProps.Placeholder,
                logoB = logo.secondaryLogoUrl?.let { MatchupImageProps.Logo(logoUrl = it, backgroundColor = null) }
                    ?: MatchupImageProps.Placeholder,
                modifier = modifier.scale(0.80f, 0.80f),
            )
        }
    }
}

/**
 * The 68 by 56dp outer box fixes the footprint whether or not the away badge shows, so home and
 * away cards line up.
 */
@Composable
private fun OpponentIndicatorWithLogo(
    logo: AgendaRowProps.NonHeaderRow.MatchupRow.MatchupLogo.WithLogo,
    isHomeForPerformer: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier
            .size(width = 68.dp, height = 56.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The tile is 47 + 8 + 1 = 56dp square, aligned CenterEnd, which leaves 12dp free on the
        // left. After the 8dp padding the logo gets a 40dp area. clip comes before background so
        // the background follows the 12dp rounded corners.
        Box(
            modifier = modifier
                .size(47.dp + 8.dp + 1.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(
                    color = DesignSystemTheme.colors.backgroundSecondary,
                    shape = RectangleShape,
                )
                .padding(8.dp)
                .align(Alignment.CenterEnd),
            contentAlignment = Alignment.TopStart,
        ) {
            when (logo) {
                // An opponent with Unknown identity gets a local placeholder drawable, tinted with
                // iconPrimary at low alpha, plus a TBD content description for accessibility.
                AgendaRowProps.NonHeaderRow.MatchupRow.MatchupLogo.WithLogo.Unknown -> {
                    val iconPrimary = DesignSystemTheme.colors.iconPrimary
                    Image(
                        painter = painterResource(R.drawable.tbd_logo_placeholder),
                        contentDescription = stringResource(id = R.string.opponent_tbd_content_description),
                        colorFilter = ColorFilter.tint(
                            iconPrimary.copy(alpha = 0.2048f),
                        ),
                    )
                }

                is AgendaRowProps.NonHeaderRow.MatchupRow.MatchupLogo.WithLogo.Known -> {
                    // A Known opponent loads its white-background logo URL, with a local drawable
                    // passed as the placeholder painter.
                    SgImage(
                        url = logo.whiteBackgroundUrl,
                        placeholder = painterResource(id = R.drawable.ic_performer_logo_placeholder),
                    )
                }
            }
        }

        // Only away games get a badge. Trace: align(CenterStart) on a 36 + 20 = 56dp element fills
        // the box height, so the 20dp circle spans y 36 to 56 and x 0 to 20, overlapping the
        // tile's left edge by 8dp.
        if (!isHomeForPerformer) {
            HomeAwayIndicator(
                isHome = false,
                contentDescription = stringResource(R.string.away_game),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(top = 36.dp)
                    .size(20.dp),
            )
        }
    }
}

/**
 * Without a logo, a home game draws nothing at all, and an away game draws only the badge in the
 * caller's 24dp frame.
 */
@Composable
private fun OpponentIndicatorWithoutLogo(
    isHomeForPerformer: Boolean,
    modifier: Modifier,
) {
    if (!isHomeForPerformer) {
        HomeAwayIndicator(
            isHome = false,
            contentDescription = stringResource(R.string.away_game),
            modifier = modifier,
        )
    }
}

/**
 * Draws a 12dp icon centred in a round gradient badge. Home uses the house icon with primary tint;
 * away uses the car icon with tertiary tint. Both callers in this file pass false, so the car icon
 * is the one shown.
 */
@Composable
private fun HomeAwayIndicator(
    isHome: Boolean,
    contentDescription: String,
    modifier: Modifier,
) {
    HomeAwayBox(modifier = modifier) {
        val iconPrimary = DesignSystemTheme.colors.iconPrimary
        val iconTertiary = DesignSystemTheme.colors.iconTertiary
        DesignSystemIcon(
            modifier = Modifier
                .size(12.dp)
                .align(Alignment.Center),
            name = rememberVectorPainter(if (isHome) Icons.Rounded.Home else Icons.Rounded.DirectionsCar),
            contentDescription = contentDescription,
            tint = if (isHome) iconPrimary else iconTertiary,
        )
    }
}

/**
 * The badge background runs from backgroundPrimary at the top to backgroundSecondary at the
 * bottom.
 */
@Composable
private fun HomeAwayBox(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val color1 = DesignSystemTheme.colors.backgroundSecondary
    val color2 = DesignSystemTheme.colors.backgroundPrimary
    val shape = CircleShape

    // shadow comes before background and both use CircleShape, so the 1dp shadow and the gradient
    // follow the same circle.
    Box(
        modifier = modifier
            .shadow(1.dp, shape)
            .background(
                brush = Brush.verticalGradient(
                    colorStops = arrayOf(
                        0f to color2,
                        1f to color1,
                    ),
                ),
                shape = shape,
            ),
        contentAlignment = Alignment.TopStart,
        content = content,
    )
}

/**
 * The parking card keeps the date column of a matchup card, but its date is always centred
 * vertically because the card has no optional lines.
 */
@Composable
internal fun AgendaParkingRow(
    modifier: Modifier,
    row: AgendaRowProps.NonHeaderRow.ParkingRow,
    onClickParking: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        AgendaRowDate(
            modifier = Modifier.align(
                alignment = Alignment.CenterVertically
            )
        ) {
            Day(
                date = row.dateTime.extractDate(),
            )
        }

        AgendaRowContent(
            modifier = Modifier.fillMaxWidth(),
        ) {
            val parkingTextColor = DesignSystemTypography.Color.Primary

            // ConstraintLayout lets the text column stretch up to the link button: its end is tied
            // to the link's start with fillToConstraints. Long text wraps there instead of sliding
            // under the button.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            ) {
                val (contentRef, linkRef) = createRefs()
                Column(
                    modifier = Modifier
                        .constrainAs(contentRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(linkRef.start)
                            width = Dimension.fillToConstraints
                        },
                ) {
                    DesignSystemText(
                        text = stringResource(id = R.string.agenda_parking_title),
                        style = DesignSystemTypography.Style.Text3Strong,
                        color = parkingTextColor,
                    )
                    // The price line and the small spacer before it appear only when
                    // displayFromPrice is non-null; otherwise only the title shows.
                    row.displayFromPrice?.let { price ->
                        DesignSystemSpacer(Spacing.Vertical.Small)
                        DesignSystemText(
                            text = stringResource(id = R.string.agenda_parking_price, price),
                            style = DesignSystemTypography.Style.Text4,
                            color = parkingTextColor,
                        )
                    }
                }

                // The link is pinned to the card's end and centred on the card's height, so it
                // stays centred when the price line adds height.
                DesignSystemLinkButton(
                    text = stringResource(id = R.string.agenda_parking_cta_text),
                    onClick = {
                        onClickParking()
                    },
                    modifier = Modifier
                        .constrainAs(linkRef) {
                            end.linkTo(parent.end)
                            centerVerticallyTo(parent)
                        },
                )
            }
        }
    }
}

/**
 * One 8dp vertical inset shared by the date column, the matchup card content and both loading
 * placeholders, so the day text and the card text start at the same height.
 */
private val cardVerticalPadding = Modifier.padding(vertical = 8.dp)

/**
 * Fixes the date column at 40dp wide, whatever the content or row height, so every card starts at
 * the same x.
 */
@Composable
private fun AgendaRowDate(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .width(40.dp)
            .then(cardVerticalPadding),
        contentAlignment = Alignment.TopStart,
    ) {
        // The column is aligned CenterStart inside the box, so the day block sits mid-column while
        // the caller's align decides the column's place in the row.
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = { content() },
        )
    }
}

/**
 * Wraps a card's content in a 16dp rounded Surface with a 0.5dp border and no elevation. Matchup
 * and parking cards share this outline.
 */
@Composable
private fun AgendaRowContent(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(
            width = 0.5.dp,
            color = DesignSystemTheme.colors.borderPrimary,
        ),
        elevation = 0.dp,
        content = { content() },
    )
}

/**
 * A null date, which extractDate returns for DateTbdTimeTbd, shows a single localized TBD label in
 * place of the two-line day.
 */
@Composable
private fun Day(
    date: Date?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        if (date != null) {
            // The pattern d gives the day of the month without a leading zero, and E gives the
            // short weekday name. Both come from the same Date.
            val day = dateFormatter(pattern = "d").value(date)
            val weekDay = dateFormatter(pattern = "E").value(date)
            DesignSystemText(
                text = day,
                style = TITLE_TEXT_STYLE,
            )
            DesignSystemText(
                text = weekDay,
                style = SECONDARY_TEXT_STYLE,
                color = DesignSystemTypography.Color.Tertiary,
            )
        } else {
            DesignSystemText(
                text = stringResource(R.string.sg_tbd),
                style = TITLE_TEXT_STYLE,
            )
        }
    }
}

/**
 * Shown when filters leave no events. The message is pushed down 64dp, and the button calls the
 * row's own onClearAllFiltersClicked.
 */
@Composable
internal fun AgendaClearFiltersRow(
    modifier: Modifier = Modifier,
    row: AgendaRowProps.NonHeaderRow.EmptyRow,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DesignSystemText(
            text = stringResource(R.string.performer_empty_adjust_filters_to_see_more_events),
            style = DesignSystemTypography.Style.Text2,
            modifier = Modifier
                .padding(top = 64.dp),
        )
        // The Small spacer adds to the column's 8dp spacedBy, widening the gap between the message
        // and the button.
        DesignSystemSpacer(Spacing.Vertical.Small)
        DesignSystemTextButton(
            text = stringResource(R.string.performer_clear_filters),
            onClick = row.onClearAllFiltersClicked,
            style = DesignSystemButtonStyle.Primary,
        )
    }
}

/**
 * Chooses a header layout by subtype. Month and no-events headers both go through
 * AgendaTextHeaderRow and pass onSizeChanged on; the TBD header drops it.
 */
@Composable
internal fun AgendaHeaderRow(
    row: AgendaRowProps.HeaderRow,
    onSizeChanged: (IntSize) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (row) {
        is AgendaRowProps.HeaderRow.MonthRow -> {
            AgendaMonthRow(
                date = row.month,
                onSizeChanged = onSizeChanged,
                modifier = agendaRowPadding(modifier),
            )
        }

        AgendaRowProps.HeaderRow.NoEventsRow -> {
            AgendaTextHeaderRow(
                modifier = agendaRowPadding(modifier),
                text = stringResource(R.string.performer_empty_no_events_title_generic),
                onSizeChanged = onSizeChanged,
            )
        }

        is AgendaRowProps.HeaderRow.TbdRow -> {
            AgendaTbdHeaderRow(
                modifier = agendaRowPadding(modifier),
            )
        }
    }
}

/**
 * Copies a real card's outline, a 40dp date column and a 16dp bordered card, so the list keeps
 * roughly the same geometry when loading ends.
 */
@Composable
private fun AgendaNonHeaderRowLoading(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.width(40.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            loadingAvatarPlaceholder(
                modifier = Modifier,
            )
        }

        Card(
            shape = RoundedCornerShape(16.dp),
            border = BorderStroke(
                width = 0.5.dp,
                color = DesignSystemTheme.colors.borderPrimary,
            ),
            elevation = 0.dp,
        ) {
            loadingCardContent()
        }
    }
}

@Composable
internal fun AgendaNonHeaderRow(
    row: AgendaRowProps.NonHeaderRow,
) {
    // Gives the same 16dp horizontal and 4dp vertical padding that agendaRowPadding adds to header
    // and loading rows.
    val modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
    // Each branch passes on the row's own click callback, so the click handlers stay on the props
    // objects.
    when (row) {
        is AgendaRowProps.NonHeaderRow.MatchupRow -> {
            AgendaMatchupRow(
                row = row,
                onClick = row.onClick,
                modifier = modifier,
            )
        }
        is AgendaRowProps.NonHeaderRow.ParkingRow -> {
            AgendaParkingRow(
                row = row,
                onClickParking = row.onClick,
                modifier = modifier,
            )
        }

        is AgendaRowProps.NonHeaderRow.EmptyRow ->
            AgendaClearFiltersRow(
                row = row,
                modifier = modifier,
            )
    }
}

/**
 * clearAndSetSemantics drops every descendant's semantics and leaves one localized loading
 * description. The placeholder row is then announced once, and the inner shimmer labels are not
 * read.
 */
@Composable
internal fun AgendaRowEventLoading(
    modifier: Modifier = Modifier,
) {
    val loading = stringResource(R.string.sg_loading)

    AgendaNonHeaderRowLoading(
        modifier = agendaRowPadding(modifier = modifier)
            .clearAndSetSemantics {
                contentDescription = loading
            },
    )
}

/**
 * A placeholder for a month header. The outer padding matches AgendaTextHeaderRow's vertical
 * spacing, and the invisible month text gives the shimmer bar its width and height.
 */
@Composable
internal fun AgendaMonthRowLoading(
    date: Date,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = agendaRowPadding(modifier = modifier.fillMaxWidth())
            .padding(
                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .shimmer()
                .background(
                    color = DesignSystemTheme.colors.palette.grayLight,
                    shape = RoundedCornerShape(4.dp),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Invisible text gives the shimmer placeholder its size.
            DesignSystemText(
                text = dateFormatter(pattern = "MMMM yyyy").value(date),
                style = DesignSystemTypography.Style.Heading4,
                modifier = Modifier
                    .clearAndSetSemantics {}
                    .alpha(0f),
            )
        }
    }
}

/**
 * A null tag renders nothing. Preseason and Postseason use localized strings, and Custom shows its
 * own displayText, all through the internal overload below.
 */
@Composable
private fun EventTag(
    tag: AgendaRowProps.NonHeaderRow.MatchupRow.Tag?,
    modifier: Modifier = Modifier,
) {
    tag?.let {
        val text = when (tag) {
            AgendaRowProps.NonHeaderRow.MatchupRow.Tag.Preseason ->
                stringResource(
                    id = R.string.agenda_events_tag_preseason,
                )

            AgendaRowProps.NonHeaderRow.MatchupRow.Tag.Postseason ->
                stringResource(
                    id = R.string.agenda_events_tag_postseason,
                )

            is AgendaRowProps.NonHeaderRow.MatchupRow.Tag.Custom -> tag.displayText
        }
        EventTag(
            modifier = Modifier,
            text = text,
        )
    }
}

@Composable
internal fun EventTag(
    text: String,
    modifier: Modifier,
) {
    // Eyebrow style in the tertiary colour sets the tag off as a small label above the title.
    DesignSystemText(
        modifier = modifier,
        text = text,
        style = DesignSystemTypography.Style.Eyebrow,
        color = DesignSystemTypography.Color.Tertiary,
    )
}

/**
 * Builds the card title. EventTitle shows its text as is. Opponent fills a home or away template
 * with the opponent's shortName, or its full name when shortName is null. TournamentMatchup fills
 * a two-name template, putting the TBD label in each missing slot.
 */
@Composable
private fun EventTitle(
    context: AgendaRowProps.NonHeaderRow.MatchupRow.MatchupContext,
    modifier: Modifier = Modifier,
) {
    // Read before the when because the TournamentMatchup branch may need it for either side.
    // Trace: primaryPerformer set and secondaryPerformer null fill the template with that name and
    // TBD.
    val opponentString = stringResource(id = R.string.sg_tbd)
    val finalText: String = when (context) {
        is AgendaRowProps.NonHeaderRow.MatchupRow.MatchupContext.EventTitle -> context.title
        is AgendaRowProps.NonHeaderRow.MatchupRow.MatchupContext.Opponent -> {
            @StringRes val homeOrAway = if (context.isPrimaryPerformerHome) {
                R.string.agenda_events_performer_matchup_home
            } else {
                R.string.agenda_events_performer_matchup_away
            }
            val opponentName = context.opponent.shortName ?: context.opponent.name
            stringResource(homeOrAway, opponentName)
        }

        is AgendaRowProps.NonHeaderRow.MatchupRow.MatchupContext.TournamentMatchup -> stringResource(
            id = R.string.agenda_events_world_cup_matchup,
            context.primaryPerformer ?: opponentString,
            context.secondaryPerformer ?: opponentString,
        )
    }

    // Titles may run to three lines before they are ellipsized, so long tournament and opponent
    // strings stay readable.
    DesignSystemText(
        text = finalText,
        style = TITLE_TEXT_STYLE,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
    )
}

/**
 * A grey rounded bar that shimmers, sized by an invisible copy of the text in Text3Strong, so its
 * length follows the text passed in.
 */
@Composable
private fun ShimmeringText(
    text: String,
    modifier: Modifier,
) {
    Box(
        modifier = modifier
            .shimmer()
            .background(
                color = DesignSystemTheme.colors.palette.grayLight,
                shape = RoundedCornerShape(4.dp),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Invisible text gives the shimmer placeholder its size.
        DesignSystemText(
            text = text,
            style = DesignSystemTypography.Style.Text3Strong,
            modifier = Modifier
                .clearAndSetSemantics {
                    // This label is hidden whenever an ancestor clears semantics, as
                    // AgendaRowEventLoading does.
                    contentDescription = "shimmer"
                }
                .alpha(0f),
        )
    }
}

/**
 * Appends a 16dp horizontal and 4dp vertical padding after whatever the caller already set.
 */
internal fun agendaRowPadding(modifier: Modifier): Modifier = modifier
    .padding(horizontal = 16.dp, vertical = 4.dp)

@Composable
private fun Event.DateTime.extractDate(): Date? {
    return when (this) {
        is Event.DateTime.ScheduledDateTime -> dateTime
        is Event.DateTime.TimeTbd -> date
        Event.DateTime.DateTbdTimeTbd -> null
    }
}

/**
 * The date column's placeholder while the agenda loads: a shimmering disc where the day goes.
 */
@Composable
private fun loadingAvatarPlaceholder(
    modifier: Modifier,
) {
    // Padding is applied before size, so the element is 48dp tall while the shimmering disc itself
    // is 32dp.
    Box(
        modifier = modifier
            .then(cardVerticalPadding)
            .size(32.dp)
            .shimmer()
            .background(
                color = DesignSystemTheme.colors.palette.grayLight,
                shape = CircleShape,
            ),
    )
}

/**
 * The card's placeholder while the agenda loads: shimmering lines where the title and the price,
 * time and location line of a matchup card go.
 */
@Composable
private fun loadingCardContent() {
    val loading = stringResource(R.string.sg_loading)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(cardVerticalPadding)
            .padding(start = 16.dp, end = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Both bars use the same text style, so four repeats of the loading label give a bar
        // roughly twice as wide as two repeats, unless the card width caps it.
        ShimmeringText(text = loading.repeat(4), modifier = Modifier)
        ShimmeringText(text = loading.repeat(2), modifier = Modifier)
    }
}

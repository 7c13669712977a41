/*
 * Renders the enhanced ticket carousel item in Compose: a column of styled text lines, and a
 * ticket card built from TicketsCarouselEnhancedTicketProps. TicketsDetailEnhancedItem parses the
 * optional team color into a State and hands it to the private content function. That function
 * reads the color twice: once for the header background and once to pick the info button style.
 * The card stacks a colored header holding an icon tile, then the meta fields two per row with one
 * shared value style, then optional notes and a parties-claimed footer.
 */
package com.galrotro.eventtickets.view.compose.carousel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.design.compose.component.unstable.DesignSystemIconButtonStyle
import com.galrotro.android.design.compose.component.unstable.LegacyDesignSystemIconButton
import com.galrotro.eventtickets.presentation.props.TicketsCarouselEnhancedTicketProps
import com.galrotro.eventtickets.presentation.props.TicketsCarouselItemTextProps
import com.galrotro.eventtickets.presentation.props.TicketsCarouselItemTextStyle
import com.galrotro.eventtickets.view.R
import com.galrotro.eventtickets.view.compose.PartiesClaimedComposables

internal object TicketCarouselEnhancedComposables {

    /**
     * Emits one full-width, centered text per entry, in list order. Style and color are chosen
     * separately from the entry's style, and both when expressions have no else branch, so a new
     * style constant must be handled in both before this compiles.
     */
    @Composable
    fun CarouselTextContent(
        list: List<TicketsCarouselItemTextProps>,
    ) {
        // An empty list still draws this padded column, with nothing in it.
        Column(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    top = DesignSystemTheme.dimensions.contentVerticalSpacingMedium,
                    end = 8.dp,
                    bottom = 8.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            list.forEach { props ->
                DesignSystemText(
                    modifier = Modifier.fillMaxWidth(),
                    text = props.text,
                    style = when (props.style) {
                        // Row, seat and level get the small strong style, section gets the larger
                        // heading, and default and gate stay at body size.
                        TicketsCarouselItemTextStyle.ROW,
                        TicketsCarouselItemTextStyle.SEAT,
                        TicketsCarouselItemTextStyle.LEVEL,
                        -> DesignSystemTypography.Style.Text3Strong

                        TicketsCarouselItemTextStyle.SECTION -> DesignSystemTypography.Style.Heading2
                        TicketsCarouselItemTextStyle.DEFAULT,
                        TicketsCarouselItemTextStyle.GATE,
                        -> DesignSystemTypography.Style.Text2
                    },
                    color = when (props.style) {
                        TicketsCarouselItemTextStyle.ROW,
                        TicketsCarouselItemTextStyle.SEAT,
                        TicketsCarouselItemTextStyle.SECTION,
                        -> DesignSystemTypography.Color.Primary

                        // LEVEL shares the strong label style above but takes the
                        // secondary color here, not the primary.
                        TicketsCarouselItemTextStyle.GATE,
                        TicketsCarouselItemTextStyle.LEVEL,
                        TicketsCarouselItemTextStyle.DEFAULT,
                        -> DesignSystemTypography.Color.Secondary
                    },
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * The Surface clips the whole card to the ticket shape, so the colored header's corners follow
     * it.
     */
    @Composable
    fun TicketsDetailEnhancedItem(
        props: TicketsCarouselEnhancedTicketProps,
    ) {
        // Parsed team color, recomputed only when the hex value changes
        val primaryTeamColor = remember(key1 = props.primaryTeamColor) {
            // A null team color yields null, which the content treats as having no team color. A
            // non-null value must be a string that toColorInt can parse, such as "#RRGGBB". The
            // remember key makes the parse rerun only when the hex value changes.
            derivedStateOf { props.primaryTeamColor?.let { hex -> Color(hex.value.toColorInt()) } }
        }
        Surface(
            shape = DesignSystemTheme.shapes.ticket,
            content = {
                ticketDetailEnhancedContent(
                    props = props,
                    primaryTeamColor = primaryTeamColor,
                )
            },
        )
    }

    /**
     * The card's content: the team-colored header with the ticket icon and optional info button,
     * the meta fields two per row, then the notes and the parties-claimed footer when present.
     */
    @Composable
    private fun ticketDetailEnhancedContent(
        props: TicketsCarouselEnhancedTicketProps,
        primaryTeamColor: State<Color?>,
    ) {
        // The standard spacing separates the header, each meta row and the footer column from each
        // other.
        Column(
            verticalArrangement = Arrangement.spacedBy(
                space = DesignSystemTheme.dimensions.contentVerticalSpacingStandard
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // The header fills the width with the team color, or with goldLight24 when there is
            // none.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = primaryTeamColor.value ?: DesignSystemTheme.colors.palette.goldLight24,
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The modifier order matters here. The first padding leaves a margin of header
                // color around the tile. Clip and background then draw the rounded primary tile,
                // and the last padding insets the icon box inside it. Moving background before the
                // first padding would paint over that margin.
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
                            vertical = DesignSystemTheme.dimensions.contentVerticalSpacingLarge
                        )
                        .clip(
                            shape = DesignSystemTheme.shapes.ticket
                        )
                        .background(
                            color = DesignSystemTheme.colors.backgroundPrimary
                        )
                        .padding(
                            all = DesignSystemTheme.dimensions.contentHorizontalMargin
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The icon sits centered in a fixed 120dp square with the secondary
                    // background.
                    Box(
                        modifier = Modifier
                            .size(120.dp)
                            .clip(
                                shape = DesignSystemTheme.shapes.ticket
                            )
                            .background(
                                color = DesignSystemTheme.colors.backgroundSecondary
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(
                                id = R.drawable.ic_credit_card
                            ),
                            contentDescription = stringResource(id = R.string.passbook_ticket_iconography),
                            colorFilter = ColorFilter.tint(
                                color = DesignSystemTheme.colors.iconPrimary
                            )
                        )
                    }
                }

                // The info button is shown only when a click handler is supplied. It is aligned to
                // the header's top end, over the tile column. PrimaryAlt is used on a team color
                // and Primary on the gold fallback.
                props.onInfoClicked?.let { onInfoClicked ->
                    LegacyDesignSystemIconButton(
                        modifier = Modifier
                            .align(
                                alignment = Alignment.TopEnd
                            ),
                        style = if (primaryTeamColor.value != null) DesignSystemIconButtonStyle.PrimaryAlt else DesignSystemIconButtonStyle.Primary,
                        painter = painterResource(id = R.drawable.sg_ic_info_outline_24dp),
                        contentDescription = stringResource(id = R.string.ticket_carousel_open_full_details_btn),
                        onClick = onInfoClicked,
                    )
                }
            }

            // One style is shared by every value so that the values in a row line up. It is
            // recomputed only when sortedMetaFields changes.
            val sortedGroupsFieldValuesTypestyle by remember(props.sortedMetaFields) {
                derivedStateOf {
                    // This is the length of the longest value, for example 11 for "SECTION 112".
                    // An empty list gives null, which falls into the else branch, but then no rows
                    // are drawn.
                    val maxLength = props.sortedMetaFields.maxOfOrNull { it.value.length }

                    // Lengths 0 to 8 give Heading2, 9 to 12 give Heading3, and 13 or more give
                    // Text4Strong. For example, a longest value of 11 characters selects Heading3.
                    when (maxLength) {
                        in 0..8 -> DesignSystemTypography.Style.Heading2
                        in 9..12 -> DesignSystemTypography.Style.Heading3
                        else -> DesignSystemTypography.Style.Text4Strong
                    }
                }
            }

            // Fields are paired in order, so 5 fields give rows of 2, 2 and 1.
            props.sortedMetaFields.chunked(2).forEach { metaRow ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .paddingHorizontalMargins(),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = DesignSystemTheme.dimensions.contentHorizontalMargin
                    ),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each cell has weight 1, so two cells split the row evenly, while a lone last
                    // cell takes the full width.
                    metaRow.forEach { meta ->
                        Column(
                            modifier = Modifier.weight(weight = 1f),
                            verticalArrangement = Arrangement.spacedBy(
                                space = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped
                            ),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The uppercase tertiary label sits above its value.
                            DesignSystemText(
                                text = meta.label,
                                style = DesignSystemTypography.Style.Uppercase,
                                color = DesignSystemTypography.Color.Tertiary
                            )
                            DesignSystemText(
                                text = meta.value,
                                style = sortedGroupsFieldValuesTypestyle,
                                color = DesignSystemTypography.Color.Primary
                            )
                        }
                    }
                }
            }

            // When both notes and the footer are null, this column is empty.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The value is read into a local so that the null check narrows its type.
                val notes = props.notes
                // The divider and the centered notes text appear together, and only when notes are
                // present.
                if (notes != null) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        DesignSystemDivider(
                            modifier = Modifier.paddingHorizontalMargins()
                        )

                        DesignSystemText(
                            modifier = Modifier
                                .padding(
                                    horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
                                    vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard
                                ),
                            text = notes,
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Secondary,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // The footer comes last in the card, below the notes.
                val partiesClaimedProps = props.partiesClaimedProps
                if (partiesClaimedProps != null) {
                    PartiesClaimedComposables.PartiesClaimedFooter(
                        props = partiesClaimedProps
                    )
                }
            }
        }
    }
}

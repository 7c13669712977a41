/*
 * Renders pieces of an event ticket carousel: a centered stack of styled text lines, and a richer
 * ticket card built from TicketsCarouselEnhancedTicketProps. The card has three parts. First comes
 * a team-colored banner holding an icon tile and an optional info button. Then comes a two-column
 * grid of label and value meta fields, followed by optional notes and a parties-claimed footer.
 * Props only flow down into the composables; the only local state is remembered derived values,
 * each recomputed when its keyed input changes. A sample-props builder with a transform hook feeds
 * the preview functions at the end.
 */
package com.galrotro.eventtickets.view.compose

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

import com.galrotro.android.compose.extensions.parseColor
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.design.compose.component.unstable.DesignSystemIconButtonStyle
import com.galrotro.android.design.compose.component.unstable.LegacyDesignSystemIconButton
import com.galrotro.eventtickets.presentation.props.TicketsCarouselEnhancedTicketProps
import com.galrotro.eventtickets.presentation.props.TicketsCarouselItemTextProps
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps
import com.galrotro.eventtickets.presentation.props.StatusBadgeProps
import com.galrotro.parties.view.mockGuestUser

/**
 * Groups the carousel composables under one namespace, so callers reach them as
 * TicketCarouselComposables.CarouselTextContent and so on.
 */
object TicketCarouselComposables {

    @Composable
    internal fun CarouselTextContent(ticketsCarouselItemTextProps: List<TicketsCarouselItemTextProps>) {
        Column(
            modifier = Modifier.padding(
                start = DesignSystemTheme.dimensions.contentHorizontalSpacing,
                top = DesignSystemTheme.dimensions.contentVerticalSpacingMedium,
                end = DesignSystemTheme.dimensions.contentHorizontalSpacing,
                bottom = DesignSystemTheme.dimensions.contentVerticalSpacingSmall
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each entry picks its typography and color independently, so the same style value
            // always renders the same way wherever it appears in the list.
            ticketsCarouselItemTextProps.forEach { props ->
                // Styles are mapped by their position in TicketsCarouselItemTextStyle
                val typeStyle = when (props.style.ordinal) {
                    // Ordinals 0, 1 and 5 share Text3Strong but differ in color below: 0 and 1 are
                    // Primary, 5 is Secondary. If the enum is reordered, every line's look shifts
                    // silently. An ordinal above 5 throws during composition.
                    0, 1 -> DesignSystemTypography.Style.Text3Strong
                    2 -> DesignSystemTypography.Style.Heading2
                    3, 4 -> DesignSystemTypography.Style.Text2
                    5 -> DesignSystemTypography.Style.Text3Strong
                    else -> throw NoWhenBranchMatchedException()
                }

                // Color splits the six ordinals into halves: 0 to 2 are Primary and 3 to 5 are
                // Secondary. This is independent of the size mapping above.
                val typeColor = when (props.style.ordinal) {
                    0, 1, 2 -> DesignSystemTypography.Color.Primary
                    3, 4, 5 -> DesignSystemTypography.Color.Secondary
                    else -> throw NoWhenBranchMatchedException()
                }

                DesignSystemText(
                    modifier = Modifier.fillMaxWidth(),
                    text = props.text,
                    style = typeStyle,
                    color = typeColor,
                    alignment = TextAlign.Center
                )
            }
        }
    }

    @Composable
    fun TicketsDetailEnhancedItem(props: TicketsCarouselEnhancedTicketProps) {
        // Keyed on the raw color string, so parseColor runs only when that string changes, not on
        // every recomposition. A null string stays null, and the card falls back to the gold
        // background and Primary button style.
        val primaryTeamColor by remember(props.primaryTeamColor) {
            derivedStateOf {
                props.primaryTeamColor?.let { Color(parseColor(it)) }
            }
        }

        Surface(
            shape = DesignSystemTheme.shapes.ticket
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    space = DesignSystemTheme.dimensions.contentVerticalSpacingStandard
                ),
                horizontalAlignment = Alignment.Start
            ) {
                // The full-width banner takes the team color, or goldLight24 when none is given.
                // The info button is aligned against this Box's own top-end corner.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = primaryTeamColor ?: DesignSystemTheme.colors.palette.goldLight24,
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Modifier order matters here. The first padding leaves a margin where the
                    // banner color shows. Clip and background then paint the inner card, and the
                    // second padding insets its content. Swapping the steps would paint the banner
                    // area or drop the inner inset.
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
                        // A fixed 120 dp square tile, clipped to the ticket shape, with the card
                        // icon centered and tinted to iconPrimary.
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

                    // The button exists only when a click handler is supplied. Its style switches
                    // to PrimaryAlt when a team color is set, giving contrast against the colored
                    // banner instead of the default gold.
                    props.onInfoClicked?.let { onInfoClicked ->
                        LegacyDesignSystemIconButton(
                            modifier = Modifier
                                .align(
                                    alignment = Alignment.TopEnd
                                ),
                            style = if (primaryTeamColor != null) DesignSystemIconButtonStyle.PrimaryAlt else DesignSystemIconButtonStyle.Primary,
                            icon = painterResource(id = R.drawable.ic_info_outline),
                            contentDescription = stringResource(id = R.string.ticket_carousel_open_full_details_btn),
                            onClick = onInfoClicked,
                        )
                    }
                }

                // Picks one typestyle shared by every meta value in the grid, sized by the longest
                // value so all values match. Example: the sample values "Wayup", "Front", "Grotto
                // Fourteen" and "41" have a longest length of 15, which falls past 12 and selects
                // Text4Strong. If the longest were 5, Heading2 would be used.
                val sortedGroupsFieldValuesTypestyle by remember(props.sortedMetaFields) {
                    derivedStateOf {
                        val maxLength = props.sortedMetaFields.maxOfOrNull { it.value.length }

                        // With no meta fields, maxOfOrNull returns null, which matches neither
                        // range and falls to Text4Strong. It goes unused then, since the grid
                        // below draws nothing.
                        when (maxLength) {
                            in 0..8 -> DesignSystemTypography.Style.Heading2
                            in 9..12 -> DesignSystemTypography.Style.Heading3
                            else -> DesignSystemTypography.Style.Text4Strong
                        }
                    }
                }

                // Pairs fields into rows of two. Three fields give one row of two and one row of
                // one. Because the lone item has weight 1f, it spans the full row width.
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
                        // Equal weights split each two-item row in half, with
                        // contentHorizontalMargin between the halves. Each cell stacks an
                        // uppercase tertiary label over the value.
                        metaRow.forEach { meta ->
                            Column(
                                modifier = Modifier.weight(weight = 1f),
                                verticalArrangement = Arrangement.spacedBy(
                                    space = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped
                                ),
                                horizontalAlignment = Alignment.Start
                            ) {
                                DesignSystemText(
                                    text = meta.label,
                                    style = DesignSystemTypography.Style.Uppercase,
                                    color = DesignSystemTypography.Color.Tertiary
                                )
                                // Uses the shared size from sortedGroupsFieldValuesTypestyle
                                // rather than a per-field size, so one long value shrinks every
                                // value on the card.
                                DesignSystemText(
                                    text = meta.value,
                                    style = sortedGroupsFieldValuesTypestyle,
                                    color = DesignSystemTypography.Color.Primary
                                )
                            }
                        }
                    }
                }

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The notes are copied to a local so the null check narrows the type for the
                    // text call below. With no notes, neither the divider nor the text is drawn.
                    val notes = props.notes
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
                                alignment = TextAlign.Center
                            )
                        }
                    }

                    // The footer is shown only when claim information is present. Its content
                    // comes entirely from PartiesClaimedComposables.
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
}

/**
 * Builds sample props with four meta fields, a dark status chip color, and a guest-claimed parties
 * value. The transform lambda lets each caller adjust the result, usually through copy; the
 * default returns the props unchanged. The unnamed null and the ClaimedByGuest argument fill the
 * next constructor positions after onGooglePayTransferClick's predecessor.
 */
fun buildEnhancedTicketCarouselProps(
    transform: TicketsCarouselEnhancedTicketProps.() -> TicketsCarouselEnhancedTicketProps = { this },
): TicketsCarouselEnhancedTicketProps = TicketsCarouselEnhancedTicketProps(
    ticket = EventTicket(id = "ticketId"),
    unfilteredTicketMetas = sortedSetOf(
        TicketMeta(
            TicketMeta.Type.LEVEL,
            "Wayup",
            "Level",
        ),
        TicketMeta(
            TicketMeta.Type.GATE,
            "Front",
            "Gate",
        ),
        TicketMeta(
            TicketMeta.Type.SECTION,
            "Grotto Fourteen",
            "Section",
        ),
        TicketMeta(
            TicketMeta.Type.SEAT,
            "41",
            "Seat",
        ),
    ),
    statusChipColor = ColorHex("#333333"),
    transferToGooglePayLabel = "Add to Google Wallet for entry",
    null,
    onGooglePayTransferClick = { },
    PartiesClaimedProps.ClaimedByGuest(mockGuestUser),
).transform()

/**
 * Previews the text area for a single meta field, with the status badge set so its text color can
 * be passed as the context color.
 */
@Composable
@Preview(showBackground = true)
internal fun PreviewCarouselTextContent() {
    SgPreview {
        // remember keeps one props instance across preview recompositions instead of rebuilding
        // the sample each time.
        val props = remember {
            buildEnhancedTicketCarouselProps {
                copy(
                    statusBadge = StatusBadgeProps(
                        statusBadgeLabel = "Partially Transferred",
                        statusBadgeTextColor = ColorHex("#333333"),
                    )
                )
            }
        }

        // first() takes the first meta in the sorted set's order. It relies on the default four
        // metas, since first() throws on an empty set. The !! holds because statusBadge is set
        // just above in copy.
        EnhancedTicketsCarouselEntryTextContent(
            props = props,
            area = EnhancedTicketsCarouselTextContentSingleArea(
                meta = props.unfilteredTicketMetas.first()
            ),
            contextColor = props.statusBadge!!.statusBadgeTextColor,
        )
    }
}

/**
 * Previews the full carousel entry with the default four meta fields, constrained to a 300 by 300
 * dp box.
 */
@Composable
@Preview
internal fun PreviewTicketsDetailEnhancedItem() {
    SgPreview {
        val props = remember {
            buildEnhancedTicketCarouselProps {
                copy(
                    statusBadge = StatusBadgeProps(
                        statusBadgeLabel = "Partially Transferred",
                        statusBadgeTextColor = ColorHex("#333333"),
                    ),
                )
            }
        }
        // Passes the props to EnhancedTicketsCarouselEntryContent, rather than to
        // TicketsDetailEnhancedItem, inside the fixed-size box.
        EnhancedTicketsCarouselEntryContent(
            modifier = Modifier
                .height(300.dp)
                .width(300.dp),
            props = props,
        )
    }
}

/**
 * Previews the entry with no meta fields, which exercises the empty-field path while keeping the
 * status badge.
 */
@Composable
@Preview
internal fun PreviewTicketsDetailEnhancedItemMinimal() {
    SgPreview {
        val props = remember {
            buildEnhancedTicketCarouselProps {
                copy(
                    unfilteredTicketMetas = sortedSetOf(),
                    statusBadge = StatusBadgeProps(
                        statusBadgeLabel = "Partially Transferred",
                        statusBadgeTextColor = ColorHex("#333333"),
                    ),
                )
            }
        }
        EnhancedTicketsCarouselEntryContent(
            modifier = Modifier
                .height(300.dp)
                .width(300.dp),
            props = props,
        )
    }
}

/**
 * Previews three meta fields to show an odd count. In the grid above, that count leaves a single
 * item on the last row.
 */
@Composable
@Preview
internal fun PreviewTicketsDetailEnhancedItemThreeFields() {
    SgPreview {
        val props = remember {
            buildEnhancedTicketCarouselProps {
                // Gate is left out of the default four, so the set holds Level, Section and Seat.
                // The 15-character Section value still sets the longest length.
                copy(
                    unfilteredTicketMetas = sortedSetOf(
                        TicketMeta(
                            TicketMeta.Type.LEVEL,
                            "Wayup",
                            "Level",
                        ),
                        TicketMeta(
                            TicketMeta.Type.SECTION,
                            "Grotto Fourteen",
                            "Section",
                        ),
                        TicketMeta(
                            TicketMeta.Type.SEAT,
                            "41",
                            "Seat",
                        ),
                    ),
                )
            }
        }
        EnhancedTicketsCarouselEntryContent(
            modifier = Modifier
                .height(300.dp)
                .width(300.dp),
            props = props,
        )
    }
}

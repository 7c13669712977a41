/*
 * Draws the collapsed ticket-group cards of an event tickets screen with Jetpack Compose and the
 * design system. The public container view wraps everything in one clickable card. Inside it comes
 * an optional banner, then one cell variant picked by the runtime type of props.ticketCell: a pass
 * row, a ticket-group row with a count badge, or an enhanced ticket item. An optional divider and
 * a column of grouped banner rows come last. The preview functions at the end build sample props
 * and render these views. The pass previews all go through PreviewContainerView, which fills in a
 * default banner and notes unless a caller overrides them.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarComposables
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.view.compose.EventTicketsCollapsedTicketGroupProps.EnhancedTicketGroupView
import com.galrotro.eventtickets.view.compose.EventTicketsCollapsedTicketGroupProps.PassesView
import com.galrotro.eventtickets.view.compose.EventTicketsCollapsedTicketGroupProps.TicketGroupView
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

import java.util.TreeSet
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.tickets.EventTicket
import kotlin.reflect.KProperty
import kotlin.reflect.full.companionObjectInstance

/**
 * Only the container, the headline and the count icon are public. The three private cell variants
 * are reached only through the when in the container view, and the grouped banner cell only
 * through its grouped-banner loop.
 */
object EventTicketsCollapsedTicketGroupComposables {

    /**
     * Ticket-group cell: a badge with the group's quantity, up to two single-line texts beside it,
     * and, when the view has actions, a divider and an action bar under the row.
     */
    @Composable
    private fun EventTicketsCollapsedTicketGroupView(view: TicketGroupView) {
        // A non-null colour string goes through android.graphics.Color.parseColor, which throws
        // IllegalArgumentException for a string it cannot parse, so a bad value fails the
        // composition rather than falling back. Only a null string falls back to iconPrimary in
        // the icon call below.
        val iconForegroundColor = view.iconForegroundColor?.let { Color(android.graphics.Color.parseColor(it)) }

        // The RectangleShape background makes the cell paint its own primary background inside the
        // card, behind both the row and the action bar.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(color = DesignSystemTheme.colors.backgroundPrimary, shape = RectangleShape)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth().paddingLayoutMargins()
            ) {
                // The badge receives the already-resolved colour. It tints the icon with it and
                // fills its own background with the same colour at 8% alpha.
                EventTicketsCollapsedTicketGroupIcon(
                    count = view.quantity,
                    iconForegroundColor = iconForegroundColor ?: DesignSystemTheme.colors.iconPrimary
                )

                // The horizontal padding spaces the texts away from the badge. This column has no
                // weight, so very long text is cut by the one-line ellipsis and not by the row
                // width alone.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.padding(horizontal = DesignSystemTheme.dimensions.iconButtonLargeHorizontalContentMargin)
                ) {
                    // Each text is emitted only when it passes the isNotNullOrEmpty check. The
                    // column can therefore hold zero, one or two lines, and a missing line takes
                    // no space.
                    if (view.title.isNotNullOrEmpty()) {
                        DesignSystemText(
                            text = view.title,
                            style = Style.Text1Strong,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    if (view.body.isNotNullOrEmpty()) {
                        DesignSystemText(
                            text = view.body,
                            style = Style.Text3,
                            color = DesignSystemTypography.Color.Tertiary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }

            // With an empty action list neither the divider nor any bar is drawn, and the cell
            // ends at the text row.
            if (view.actions.isNotEmpty()) {
                // A horizontal gradient from black at 2% alpha to the primary background, which
                // gives the action bar a faint shade on its starting edge that fades out toward
                // the end.
                val shadowGradient = Brush.horizontalGradient(
                    colors = listOf(
                        Color.Black.copy(alpha = 0.02f),
                        DesignSystemTheme.colors.backgroundPrimary
                    )
                )

                DesignSystemDivider()

                // Exactly one action uses the single-action bar with first(). Two or more use the
                // general bar with the full list. Both get the same label colour, icon colour and
                // gradient.
                if (view.actions.size == 1) {
                    TicketsActionBarComposables.TicketsSingleActionBarView(
                        action = view.actions.first(),
                        labelColor = DesignSystemTypography.Color.Primary,
                        iconColor = DesignSystemTheme.colors.iconPrimary,
                        modifier = Modifier
                            .background(brush = shadowGradient)
                    )
                } else {
                    TicketsActionBarComposables.TicketsActionBarView(
                        actions = view.actions,
                        labelColor = DesignSystemTypography.Color.Primary,
                        iconColor = DesignSystemTheme.colors.iconPrimary,
                        modifier = Modifier
                            .background(brush = shadowGradient)
                    )
                }
            }
        }
    }

    /**
     * Adapts the enhanced view into EnhancedTicketItemProps. The container passes its own onClick
     * here, so tapping the item and tapping the card run the same handler.
     */
    @Composable
    private fun EventTicketsEnhancedTicketView(
        onClick: () -> Unit,
        view: EnhancedTicketGroupView
    ) {
        EnhancedTicketItem(
            props = EnhancedTicketItemProps(
                null,
                adHocInformationProps = view.notes?.let { EventTicketsAdHocInformationProps(text = it) },
                ticketMeta = view.ticketMeta.let { TreeSet(it) },
                quantity = view.quantity,
                onInfoClicked = view.onInfoClicked,
                partiesClaimedProps = view.partiesClaimedProps,
                actions = view.actions,
                onClicked = onClick
            )
        )
    }

    /**
     * A 52dp box in the ticket shape, filled with the foreground colour at 8% alpha. It stacks a
     * 22x30dp ticket icon tinted with the full colour and the count drawn on top, both centred by
     * contentAlignment.
     */
    @Composable
    fun EventTicketsCollapsedTicketGroupIcon(count: Int, iconForegroundColor: Color) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .background(
                    shape = DesignSystemTheme.shapes.ticket,
                    color = iconForegroundColor.copy(alpha = 0.08f)
                )
                .size(52.dp)
        ) {
            // The padding is applied before size, so the icon keeps its 22x30dp drawing area
            // inside the medium icon-button margins.
            Icon(
                painter = painterResource(R.drawable.ic_tickets),
                contentDescription = null,
                tint = iconForegroundColor,
                modifier = Modifier
                    .padding(
                        horizontal = DesignSystemTheme.dimensions.iconButtonMediumHorizontalContentMargin,
                        vertical = DesignSystemTheme.dimensions.iconButtonMediumVerticalContentMargin
                    )
                    .size(width = 22.dp, height = 30.dp)
            )

            // Declared after the icon, so the Box draws it above the icon. A count of 2 is shown
            // as the text "2" at the same centre point.
            DesignSystemText(
                text = "$count",
                style = Style.Text4,
                color = DesignSystemTypography.Color.PrimaryAlt
            )
        }
    }

    /**
     * One grouped banner row: a colour square, the title with its short quantity, and the seats
     * text aligned to the end of the row.
     */
    @Composable
    private fun EventTicketsGroupedBannerCell(
        modifier: Modifier = Modifier,
        props: EventTicketsBannerCellProps
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacing),
            modifier = Modifier
                .background(color = DesignSystemTheme.colors.backgroundPrimary, shape = RectangleShape)
                .fillMaxWidth()
                .then(modifier),
        ) {
            // A square of squircleIconSize filled with the banner's colour in the checkbox shape.
            Box(
                modifier = Modifier
                    .background(props.color, shape = DesignSystemTheme.shapes.checkbox)
                    .size(DesignSystemTheme.dimensions.squircleIconSize)
            )

            // Weight 1 lets this inner row take all the width left over, which pushes the seats
            // text to the far end.
            Row(
                modifier = Modifier.weight(1.0f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacing)
            ) {
                // Using weight with fill = false lets a long title shrink and ellipsize on one
                // line without stretching a short one. The quantity text then stays right after
                // the title instead of at a fixed place.
                DesignSystemText(
                    text = props.title,
                    style = Style.Text4Strong,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier.weight(1f, fill = false)
                )

                // The count is the format argument of the quantity_short string resource.
                DesignSystemText(
                    text = stringResource(R.string.quantity_short, props.count),
                    style = Style.Text4,
                    color = DesignSystemTypography.Color.Tertiary
                )
            }

            DesignSystemText(
                text = props.seats,
                style = Style.Text4,
                color = DesignSystemTypography.Color.Tertiary,
                textAlign = TextAlign.End,
            )
        }
    }

    /**
     * Heading text in the given colour, inset by the standard layout margins.
     */
    @Composable
    fun EventTicketsHeadlineView(props: EventTicketsHeadlineViewProps) {
        DesignSystemText(
            text = props.headline,
            style = Style.Heading4,
            color = props.textColor,
            modifier = Modifier
                .paddingLayoutMargins()
        )
    }

    /**
     * Card holding one whole collapsed group. Its contentPadding is zero, so banners and cells run
     * edge to edge, while the outer padding spaces the cards from the screen sides and from each
     * other.
     */
    @Composable
    fun EventTicketsCollapsedTicketGroupPassesContainerView(props: EventTicketsCollapsedTicketGroupPassesContainerViewProps) {
        DesignSystemCard(
            onClick = props.onClick,
            elevation = DesignSystemCardElevation.Small,
            contentPadding = PaddingValues(),
            modifier = Modifier.padding(
                horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingSmall,
            )
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
            ) {
                // The banner is drawn above the cell only when the props carry one.
                if (props.banner != null) {
                    BannerViewComposables.BannerView(banner = props.banner)
                }

                // Picks the cell variant by the type of ticketCell. Only the enhanced variant
                // receives the card's onClick.
                when (val view = props.ticketCell) {
                    is PassesView -> EventTicketsCollapsedPassesView(view)
                    is TicketGroupView -> EventTicketsCollapsedTicketGroupView(view)
                    is EnhancedTicketGroupView -> EventTicketsEnhancedTicketView(props.onClick, view)
                }

                // The divider and the grouped banner column appear together, and only when the
                // grouped banner list passes the isNotNullOrEmpty check.
                if (props.groupedBanners.isNotNullOrEmpty()) {
                    DesignSystemDivider()

                    // The spacedBy arrangement puts standard vertical spacing between banner rows,
                    // and the layout margins inset the whole list once.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.paddingLayoutMargins()
                    ) {
                        props.groupedBanners.forEach { bannerProps ->
                            EventTicketsGroupedBannerCell(
                                props = bannerProps
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Pass cell: an icon chosen by pass type, up to two single-line texts, an optional quantity at
     * the end, and an optional notes strip underneath.
     */
    @Composable
    private fun EventTicketsCollapsedPassesView(view: PassesView) {

        // Parking and club passes get their own drawables. Every other pass type falls through to
        // the standard pass icon.
        val icon = when (view.passType) {
            EventTicketGroup.PassType.PARKING -> painterResource(R.drawable.ic_parking_pass_stroke)
            EventTicketGroup.PassType.CLUB -> painterResource(R.drawable.ic_club_pass)
            else -> painterResource(R.drawable.ic_standard_pass_stroke)
        }

        // The 60dp minimum height keeps the cell from collapsing when both texts and the quantity
        // are absent.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.heightIn(min = 60.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
                modifier = Modifier
                    .background(
                        color = DesignSystemTheme.colors.backgroundPrimary,
                        shape = RectangleShape
                    )
                    .padding(
                        horizontal = DesignSystemTheme.dimensions.contentHorizontalSpacing,
                        vertical = DesignSystemTheme.dimensions.contentVerticalSpacingSmall
                    ),
            ) {
                // A Color.Unspecified tint keeps the drawable's own colours. The ticket badge
                // icon, by contrast, is tinted.
                Icon(
                    painter = icon,
                    tint = Color.Unspecified,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp)
                )

                // Weight 1 gives the texts all the width left between the icon and the quantity,
                // so only the texts ellipsize and the quantity is never squeezed.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.weight(1.0f)
                ) {
                    if (view.title.isNotNullOrEmpty()) {
                        DesignSystemText(
                            text = view.title,
                            style = Style.Text2Strong,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    if (view.body.isNotNullOrEmpty()) {
                        DesignSystemText(
                            text = view.body,
                            style = Style.Text2,
                            color = DesignSystemTypography.Color.Secondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }

                // A null quantity leaves the end of the row empty. Any value, including 0, is
                // formatted through the quantity_long string resource.
                if (view.quantity != null) {
                    DesignSystemText(
                        text = stringResource(R.string.quantity_long, view.quantity),
                        style = Style.Text2,
                        color = DesignSystemTypography.Color.Secondary,
                        modifier = Modifier
                            .padding(end = DesignSystemTheme.dimensions.contentHorizontalSpacing)
                    )
                }
            }

            // Only a null value skips the notes. An empty string still draws the full-width
            // tertiary strip with its padding.
            view.notes?.let { notes ->
                DesignSystemText(
                    text = notes,
                    style = Style.Text3,
                    color = DesignSystemTypography.Color.Secondary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .background(color = DesignSystemTheme.colors.backgroundTertiary)
                        .padding(
                            horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
                            vertical = DesignSystemTheme.dimensions.contentVerticalSpacingSmall
                        )
                )
            }
        }
    }
}

/**
 * Preview of a single ticket group built from the MOBILE_QR testing data, with a no-op select
 * handler.
 */
@Preview
@Composable
private fun PreviewEventTicketsCollapsedTicketGroupCell() {
    SgPreview {
        EventTicketsCollapsedTicketGroupComposables.EventTicketsCollapsedTicketGroupCell(
            EventTicketsCollapsedTicketGroupCellProps(
                ticketGroupView = TicketGroupView(
                    price = "$6.44",
                    ticketGroupId = "1",
                    quantityText = "2 tickets",
                    sectionText = "Section 123",
                    ticketGroupType = "mTicket",
                    listingNotes = "This is a fee listed above face value",
                    tags = "Obstructed view",
                    ticketGroup = TestingData.MOBILE_QR,
                ),
                onSelect = {},
            )
        )
    }
}

/**
 * The opt-in is needed for Int.toHexString and HexFormat, which the stdlib marks with
 * ExperimentalStdlibApi.
 */
@OptIn(ExperimentalStdlibApi::class)
@Preview
@Composable
private fun PreviewEventTicketsCollapsedTicketGroupCellWithMultipleBanners() {
    // Reflection reads every property of the companion's class whose declared type is Color, by
    // calling its getter with Color.Companion as receiver. The !! cannot fail because Color has
    // the companion object referenced in the call.
    SgPreview {
        // One banner per named color constant of Color.Companion
        val composables: List<Pair<String, Color>> =
            Color::class.companionObjectInstance!!::class.members
                .asSequence()
                .filterIsInstance<KProperty<*>>()
                .filter { it.returnType.classifier == Color::class }
                .map { it.name to (it.call(Color.Companion) as Color) }
                .toList()

        // Each pair renders a full cell whose one banner is named after the constant. Its colour
        // is the constant's ARGB int as eight uppercase hex digits with no leading #. Color.Black,
        // for example, gives FF000000.
        composables.forEach { colorPair ->
            EventTicketsCollapsedTicketGroupComposables.EventTicketsCollapsedTicketGroupCell(
                EventTicketsCollapsedTicketGroupCellProps(
                    ticketGroupView = TicketGroupView(
                        price = "$6.44",
                        ticketGroupId = "1",
                        quantityText = "2 tickets",
                        sectionText = "Section 123",
                        ticketGroupType = "mTicket",
                        listingNotes = "This is a fee listed above face value",
                        tags = "Obstructed view",
                        ticketGroup = TestingData.MOBILE_QR.copy(
                            banners = listOf(
                                Banner(
                                    tooltipText = "Banner with : ${colorPair.first}",
                                    color = colorPair.second.toArgb().toHexString(HexFormat.UpperCase),
                                )
                            )
                        ),
                    ),
                    onSelect = {},
                )
            )
        }
    }
}

/**
 * Same sample group as the basic preview, with one banner coloured from Color.Blue in uppercase
 * hex.
 */
@OptIn(ExperimentalStdlibApi::class)
@Preview
@Composable
private fun PreviewEventTicketsCollapsedTicketGroupCellWithBannerAndActions() {
    SgPreview {
        EventTicketsCollapsedTicketGroupComposables.EventTicketsCollapsedTicketGroupCell(
            EventTicketsCollapsedTicketGroupCellProps(
                ticketGroupView = TicketGroupView(
                    price = "$6.44",
                    ticketGroupId = "1",
                    quantityText = "2 tickets",
                    sectionText = "Section 123",
                    ticketGroupType = "mTicket",
                    listingNotes = "This is a fee listed above face value",
                    tags = "Obstructed view",
                    ticketGroup = TestingData.MOBILE_QR.copy(
                        banners = listOf(
                            Banner(
                                tooltipText = "Banner text",
                                color = Color.Blue.toArgb().toHexString(HexFormat.UpperCase),
                            )
                        )
                    ),
                ),
                onSelect = {},
            )
        )
    }
}

/**
 * Same as the preview above, with the banner colour taken from Color.Yellow instead.
 */
@OptIn(ExperimentalStdlibApi::class)
@Preview
@Composable
private fun PreviewEventTicketsCollapsedTicketGroupCellWithBannerAndSingleAction() {
    SgPreview {
        EventTicketsCollapsedTicketGroupComposables.EventTicketsCollapsedTicketGroupCell(
            EventTicketsCollapsedTicketGroupCellProps(
                ticketGroupView = TicketGroupView(
                    price = "$6.44",
                    ticketGroupId = "1",
                    quantityText = "2 tickets",
                    sectionText = "Section 123",
                    ticketGroupType = "mTicket",
                    listingNotes = "This is a fee listed above face value",
                    tags = "Obstructed view",
                    ticketGroup = TestingData.MOBILE_QR.copy(
                        banners = listOf(
                            Banner(
                                tooltipText = "Banner text",
                                color = Color.Yellow.toArgb().toHexString(HexFormat.UpperCase),
                            )
                        )
                    ),
                ),
                onSelect = {},
            )
        )
    }
}

/**
 * Default pass type, with the helper's default banner and notes.
 */
@Preview
@Composable
private fun PreviewEventTicketsCollapsedPassesWithBanner_Default() {
    SgPreview {
        PreviewContainerView(type = EventTicketGroup.PassType.Default)
    }
}

/**
 * Parking pass type, with the helper's default banner and notes.
 */
@Preview
@Composable
private fun PreviewEventTicketsCollapsedPassesWithBanner_Parking() {
    SgPreview {
        PreviewContainerView(type = EventTicketGroup.PassType.Parking)
    }
}

/**
 * Parking pass with both the banner and the notes set to null, so neither the banner nor the notes
 * strip is drawn.
 */
@Preview
@Composable
private fun PreviewEventTicketsCollapsedPasses_Parking_WithoutBanner() {
    SgPreview {
        PreviewContainerView(
            type = EventTicketGroup.PassType.Parking,
            banner = null,
            notes = null,
        )
    }
}

/**
 * Shared pass preview setup. Omitting banner or notes keeps the defaults shown here, and passing
 * null removes them. The result is wrapped in a background box and sent to the container view.
 */
@Composable
private fun PreviewContainerView(
    type: EventTicketGroup.PassType,
    banner: EventTicket.Banner? = EventTicket.Banner(
        "This is what a ticket group banner looks like with text wrapping",
        "#1C71EF",
        false,
    ),
    notes: String? = "Enter from the south entrance",
) {
    // Quantity 2, the type's enum name and "Lot 1" fill the PassesView text fields positionally,
    // in that order, followed by the type itself and the notes.
    val byType = type
    val listingTitle = "Lot 1"
    val quantityTitle = 2
    // The primary background behind the card makes previews match the screen it sits on rather
    // than the preview canvas.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .background(color = DesignSystemTheme.colors.backgroundPrimary, shape = RectangleShape)
    ) {
        EventTicketsCollapsedTicketGroupComposables.EventTicketsCollapsedTicketGroupPassesContainerView(
            props = EventTicketsCollapsedTicketGroupPassesContainerViewProps(
                passesView = EventTicketsCollapsedTicketGroupProps.PassesView(
                    quantityTitle,
                    byType.name,
                    listingTitle,
                    byType,
                    notes,
                ),
                banner = banner,
                onSelectNotes = {},
            )
        )
    }
}

/**
 * Parking pass that keeps the default banner but drops the notes strip.
 */
@Preview
@Composable
private fun PreviewEventTicketsCollapsedPassesWithBanner_Parking_WithoutNotes() {
    SgPreview {
        PreviewContainerView(
            type = EventTicketGroup.PassType.Parking,
            notes = null,
        )
    }
}

/**
 * Parking pass with the banner and the notes both set to null.
 */
@Preview
@Composable
private fun PreviewEventTicketsCollapsedPassesWithBanner_Parking_WithoutBannerOrNotes() {
    SgPreview {
        PreviewContainerView(
            type = EventTicketGroup.PassType.Parking,
            banner = null,
            notes = null,
        )
    }
}

/**
 * Cynetor pass type, with the helper's default banner and notes.
 */
@Preview
@Composable
private fun PreviewEventTicketsCollapsedPassesWithBanner_Cynetor() {
    SgPreview {
        PreviewContainerView(
            type = EventTicketGroup.PassType.Cynetor,
        )
    }
}

/**
 * Club pass type, with the helper's default banner and notes.
 */
@Preview
@Composable
private fun PreviewEventTicketsCollapsedPassesWithBanner_Club() {
    SgPreview {
        PreviewContainerView(
            type = EventTicketGroup.PassType.Club,
        )
    }
}

/**
 * Enhanced ticket preview that renders props built by buildEnhancedPreviewProps.
 */
@Preview
@Composable
private fun PreviewEventTicketsCollapsedEnhancedTicket() {
    SgPreview {
        EventTicketsCollapsedTicketGroupEnhancedTicketRow(
            props = buildEnhancedPreviewProps()
        )
    }
}

package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.EventTicketGroup

import kotlin.reflect.KProperty
import kotlin.reflect.full.companionObjectInstance

/**
 * This is the baseline cell. It uses the fixture as is and adds no banners.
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
 * The opt-in is required for Int.toHexString and HexFormat, which the banner color strings use.
 */
@OptIn(ExperimentalStdlibApi::class)
@Preview
@Composable
private fun PreviewEventTicketsCollapsedTicketGroupCellWithMultipleBanners() {
    SgPreview {
        // One banner per named color constant of Color.Companion
        val composables: List<Pair<String, Color>> =
            Color::class.companionObjectInstance!!::class.members
                .asSequence()
                .filterIsInstance<KProperty<*>>()
                .filter { it.returnType.classifier == Color::class }
                .map { it.name to (it.call(Color.Companion) as Color) }
                .toList()

        // Every color adds another cell inside the same preview, so the preview grows with the
        // number of Color constants and has no fixed size.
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

@Preview
@Composable
private fun PreviewEventTicketsCollapsedPassesWithBanner_Default() {
    SgPreview {
        PreviewContainerView(type = EventTicketGroup.PassType.Default)
    }
}

@Preview
@Composable
private fun PreviewEventTicketsCollapsedPassesWithBanner_Parking() {
    SgPreview {
        PreviewContainerView(type = EventTicketGroup.PassType.Parking)
    }
}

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
 * The banner and notes defaults let each preview pass null to hide either one. Only the type has
 * to be chosen.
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
    val byType = type
    val listingTitle = "Lot 1"
    val quantityTitle = 2
    // The theme's primary background is painted behind the centered container so the pass view is
    // shown against the app surface color.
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

@Preview
@Composable
private fun PreviewEventTicketsCollapsedPassesWithBanner_Cynetor() {
    SgPreview {
        PreviewContainerView(
            type = EventTicketGroup.PassType.Cynetor,
        )
    }
}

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
 * The enhanced row builds its props from buildEnhancedPreviewProps rather than from
 * TicketGroupView.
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

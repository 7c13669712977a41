/*
 * Renders a square event ticket as a card with an optional banner on top, then a row holding the
 * scannable barcode on the left and its seat or other labels on the right. An optional info icon
 * sits over the top end corner, and optional claimed-parties and ad hoc information sections
 * follow below. The barcode is a platform view inside AndroidView; its data and click listener are
 * pushed to it on each update, and a long-click modifier is built once from that view and kept in
 * state. Every user action is forwarded to lambdas on EventTicketsSquareTicketProps. Two private
 * previews feed sample props with each kind of labels.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.galrotro.android.compose.extensions.ifNotNull
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.compose.BarcodeCoverViewComposables
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.preview.SgPreview

internal object EventTicketsSquareTicketComposables {
    /**
     * Shows one ticket card from props. The whole card's tap and the barcode's plain tap both go
     * to props.onClick.
     */
    @Composable
    fun EventTicketsSquareTicketView(
        props: EventTicketsSquareTicketProps,
        modifier: Modifier = Modifier,
    ) {
        // Holds the barcode's click modifier. It stays null until the first AndroidView update,
        // because the long-click handler needs the created EventTicketMsv instance.
        val longClickModifierState = remember { mutableStateOf<Modifier?>(null) }
        val currentProps = rememberUpdatedState(props)

        // contentPadding is empty so the banner and footers reach the card edges; spacing is added
        // by the inner Row instead.
        DesignSystemCard(
            modifier = modifier,
            contentPadding = PaddingValues(),
            content = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The banner appears only when props.banner is non-null; otherwise the barcode
                    // row is the first child.
                    props.banner?.let { BannerViewComposables.BannerView(props = it) }
                    Box(
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
                                    vertical = DesignSystemTheme.dimensions.contentVerticalSpacingMedium,
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Box(
                                modifier = Modifier
                                    .width(IntrinsicSize.Min)
                                    .height(IntrinsicSize.Min),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // LocalInspectionMode is true in tooling previews, where the
                                // platform view is replaced by a plain 128dp square in the brand
                                // colour.
                                val ticketView = LocalInspectionMode.current
                                if (ticketView) {
                                    Box(
                                        modifier = Modifier
                                            .size(128.dp)
                                            .background(color = DesignSystemTheme.colors.palette.brandPrimary),
                                    )
                                } else {
                                    // factory runs once per composition to build the view, while
                                    // update runs after that and again whenever props it reads
                                    // change. Data, display mode, colours, brightness flag and the
                                    // barcode click listener are therefore re-sent with the
                                    // current props each time.
                                    AndroidView(
                                        factory = { EventTicketMsv(it) },
                                        update = { ticketMsv ->
                                            ticketMsv.setData(
                                                data = props.barcodeData.ticket,
                                                displayMode = props.barcodeData.displayMode,
                                                darkColor = props.barcodeData.colors,
                                                alwaysShowMobileScanner = props.barcodeData.brightnessModeEnabled,
                                            )
                                            ticketMsv.setClickListener(onClickBarcode = { props.ticketIconClickListener() })
                                            if (longClickModifierState.value == null) {
                                                // This modifier is created only on the first update,
                                                // guarded by the null check. Writing it into state
                                                // triggers a recomposition that attaches it to the
                                                // AndroidView. The lambdas go through currentProps,
                                                // so a long press passes the current ticket to the
                                                // view's eventLongClickListener even after props
                                                // change.
                                                longClickModifierState.value = Modifier
                                                    .combinedClickable(
                                                        onLongClick = { ticketMsv.eventLongClickListener(currentProps.value.barcodeData.ticket) },
                                                        onClick = { currentProps.value.onClick() },
                                                    )
                                            }
                                        },
                                        modifier = Modifier
                                            .ifNotNull(longClickModifierState.value) { it }
                                    )
                                    // Drawn after the AndroidView in the same Box, so it lies on
                                    // top of the barcode. It is nearly opaque at alpha 0.95 and is
                                    // driven by props.isBarcodeCovered.
                                    BarcodeCoverViewComposables.BarcodeCoverViewComposable(
                                        isCovered = props.isBarcodeCovered,
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .alpha(0.95f)
                                    )
                                }
                            }
                            // The start padding repeats the horizontal content margin to separate
                            // the labels from the barcode.
                            Column(
                                modifier = Modifier
                                    .padding(start = DesignSystemTheme.dimensions.contentHorizontalMargin),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // Other shows a plain list of labels. SectionRowSeat shows any
                                // extra labels first, then the section, then row and seat
                                // together, with a standard spacer between blocks.
                                when (val labels = props.labels) {
                                    is EventTicketsSquareTicketProps.Labels.Other -> EventTicketsBarcodeLineItemComposables.EventTicketsBarcodeTicketLabels(labels.labels)
                                    is EventTicketsSquareTicketProps.Labels.SectionRowSeat -> {
                                        // With an empty other list, nothing is drawn for it and no
                                        // spacer is added, so the section heads the column.
                                        if (labels.other.isNotEmpty()) {
                                            EventTicketsBarcodeLineItemComposables.EventTicketsBarcodeTicketLabels(
                                                labels = labels.other,
                                                modifier = Modifier.ifNotNull(props.onClickInfo) {
                                                    Modifier.padding(end = 24.dp)
                                                },
                                            )
                                            DesignSystemSpacer(Spacing.Vertical.Standard)
                                        }
                                        EventTicketsBarcodeLineItemComposables.EventTicketsBarcodeSquareSectionView(labels.section)
                                        DesignSystemSpacer(Spacing.Vertical.Standard)
                                        EventTicketsBarcodeLineItemComposables.EventTicketsSquareTicketRowSeatView(labels.row, labels.seat)
                                    }
                                }
                            }
                        }
                        // The icon exists only when onClickInfo is set and is aligned to the Box's
                        // top end over the row. Its 12dp padding sits inside the clickable, so the
                        // touch area is 12 + 24 + 12 = 48dp square. The ripple is unbounded so it
                        // is not clipped to that square.
                        props.onClickInfo?.let {
                            Icon(
                                painter = painterResource(R.drawable.ic_eventtickets_info_circle_outline_24_30),
                                tint = DesignSystemTheme.colors.iconPrimary,
                                contentDescription = stringResource(R.string.eventtickets_content_description_info),
                                modifier = Modifier
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = rememberRipple(bounded = false),
                                        onClick = it,
                                    )
                                    .padding(12.dp)
                                    .size(24.dp)
                                    .align(Alignment.TopEnd),
                            )
                        }
                    }
                    // Optional footers below the barcode row; each is skipped entirely when its
                    // props are null.
                    props.partiesClaimedProps?.let { PartiesClaimedComposables.PartiesClaimedFooter(props = it) }
                    props.adHocInformation?.let { EventTicketsAdHocInformation(it) }
                }
            },
            onClick = props.onClick,
            elevation = DesignSystemCardElevation.Small
        )
    }
}

/**
 * Sample props with SectionRowSeat labels carrying two extra labels, no banner, footers or info
 * handler, and an uncovered barcode.
 */
@Composable
private fun PreviewEventTicketsSquareTicketSectionRowSeatView() = SgPreview {
    EventTicketsSquareTicketSectionRowSeatView(
        props = EventTicketsSquareTicketProps(
            banner = null,
            adHocInformation = null,
            labels = EventTicketsSquareTicketProps.Labels.SectionRowSeat(
                section = "Section 111",
                row = "Row 111",
                seat = "Seat 111",
                other = listOf(
                    "Scan at entry",
                    "Slants left",
                ),
            ),
            onClick = {},
            isBarcodeCovered = false,
            isOnlyItem = false,
            partiesClaimedProps = null,
            barcodeData = BarcodeData(1, "12345678"),
            ticketIconClickListener = {},
            onClickInfo = null,
        ),
    )
}


/**
 * The same sample props as the preview above, except the labels are the Other kind holding a plain
 * two-item list.
 */
@Composable
private fun PreviewEventTicketsSquareTicketOtherView() = SgPreview {
    EventTicketsSquareTicketOtherView(
        props = EventTicketsSquareTicketProps(
            banner = null,
            adHocInformation = null,
            labels = EventTicketsSquareTicketProps.Labels.Other(
                labels = listOf(
                    "Scan at entry",
                    "Slants left",
                ),
            ),
            onClick = {},
            isBarcodeCovered = false,
            isOnlyItem = false,
            partiesClaimedProps = null,
            barcodeData = BarcodeData(1, "12345678"),
            ticketIconClickListener = {},
            onClickInfo = null,
        ),
    )
}

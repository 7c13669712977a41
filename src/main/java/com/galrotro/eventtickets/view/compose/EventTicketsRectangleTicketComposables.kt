/*
 * Draws a tappable ticket card from one EventTicketsRectangleTicketProps. Inside a single column
 * it stacks an optional banner, an info icon or a spacer, a barcode area, a block of labels and
 * optional footer sections. The card and the hosted barcode view both send taps to props.onClick,
 * while the info icon has its own callback. The barcode is an Android View hosted through
 * AndroidView, which hands it current props on recomposition; in inspection mode a text
 * placeholder takes its place. Section, row and seat values are shown as three equal-width columns
 * split by short vertical dividers.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.compose.BarcodeCoverViewComposables
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview

object EventTicketsRectangleTicketComposables {
    @Composable
    internal fun EventTicketsRectangleTicketView(
        props: EventTicketsRectangleTicketProps,
        modifier: Modifier = Modifier,
    ) {
        // Zero content padding lets the banner and barcode area reach the card edges, so each
        // child applies its own horizontal margins instead.
        DesignSystemCard(
            modifier = modifier,
            contentPadding = PaddingValues(vertical = 0.dp, horizontal = 0.dp),
            onClick = props.onClick,
            elevation = DesignSystemCardElevation.Small,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Banner
                props.banner?.let {
                    // The banner is drawn only when props.banner is non-null, and it always sits
                    // first in the column.
                    BannerViewComposables.BannerView(props = it)
                }

                // Info icon
                if (props.onClickInfo != null) {
                    // align(Alignment.End) pushes the icon to the right edge of the column.
                    // Padding comes after clickable, so the touch target is 24 + 12 * 2 = 48dp
                    // while the glyph stays at 24dp.
                    Icon(
                        painter = painterResource(id = R.drawable.minicrude_facts_fill_24),
                        contentDescription = "Info Button",
                        tint = DesignSystemTheme.colors.iconPrimary,
                        modifier = Modifier
                            .align(Alignment.End)
                            .clickable(
                                onClick = props.onClickInfo,
                                interactionSource = remember { MutableInteractionSource() },
                                indication = rememberRipple(),
                            )
                            .padding(12.dp)
                            .size(24.dp),
                    )
                } else {
                    // Without an info callback this spacer stands in for the icon, so the barcode
                    // still gets a gap above it.
                    DesignSystemSpacer(spacing = Spacing.Vertical.Medium)
                }

                // Barcode
                Box(
                    modifier = Modifier
                        .aspectRatio(ratio = 5.58f)
                        .paddingHorizontalMargins(),
                    contentAlignment = Alignment.Center,
                ) {
                    // In Compose previews and layout inspection, LocalInspectionMode is true and a
                    // text placeholder is drawn instead of the platform barcode view.
                    if (LocalInspectionMode.current) {
                        DesignSystemText(
                            text = "The barcode goes here",
                            style = DesignSystemTypography.Style.Text2Strong,
                        )
                    } else {
                        // factory creates the view once, and update runs after creation and again
                        // when the props it reads change, so setData and the click listener always
                        // use current props. The 5.58 ratio makes width 5.58 times height: a 335dp
                        // width gives about 60dp of height.
                        AndroidView(
                            modifier = Modifier
                                .aspectRatio(ratio = 5.58f),
                            factory = {
                                EventTicketMsv(it)
                            },
                            update = { barcodeView ->
                                barcodeView.setData(
                                    ticket = props.barcodeData.ticket,
                                    displayMode = props.barcodeData.displayMode,
                                    colors = props.barcodeData.colors,
                                    brightnessModeEnabled = props.barcodeData.brightnessModeEnabled,
                                )
                                barcodeView.setClickListener {
                                    // A tap on the barcode view calls the same handler as a tap on
                                    // the card.
                                    props.onClick()
                                }
                            },
                        )
                        // This comes after the AndroidView in the Box, so it stacks on top and
                        // fills the box at 95% opacity. show passes props.isBarcodeCovered on to
                        // control whether it appears.
                        BarcodeCoverViewComposables.BarcodeCoverViewComposable(
                            modifier = Modifier
                                .fillMaxSize()
                                .alpha(0.95f),
                            show = props.isBarcodeCovered,
                        )
                    }
                }
                DesignSystemSpacer(spacing = Spacing.Vertical.Standard)

                // Label Section
                when (val labels = props.labels) {
                    is EventTicketsRectangleTicketProps.Labels.SectionRowSeat -> {
                        // Section, row and seat values go to the three-column layout below.
                        SectionRowSeat(seat = labels)
                    }
                    is EventTicketsRectangleTicketProps.Labels.Other -> {
                        // The Other variant passes its label list to a shared label composable
                        // with a 16dp horizontal inset.
                        EventTicketsBarcodeLineItemComposables.EventTicketsBarcodeTicketLabels(labels = labels.labels, modifier = Modifier.padding(horizontal = 16.dp))
                    }
                    else -> {}
                }
                // This spacer renders whichever label branch ran, including the empty else branch,
                // so the gap below the barcode area shows up even with no labels.
                DesignSystemSpacer(spacing = Spacing.Vertical.Standard)

                // Parties Claimed Section
                props.partiesClaimedProps?.let { partiesClaimedProps ->
                    PartiesClaimedComposables.PartiesClaimedFooter(props = partiesClaimedProps)
                }

                // Ad hoc information is appended last and only when present.
                props.adHocInformation?.let {
                    EventTicketsAdHocInformation(ticketInfo = it)
                }
            }
        }
    }

    @Composable
    private fun SectionRowSeat(seat: EventTicketsRectangleTicketProps.Labels.SectionRowSeat) {
        // height(IntrinsicSize.Min) sizes the row to its children's minimum intrinsic height. That
        // gives the dividers' fillMaxHeight(0.75f) a finite height to take three quarters of,
        // instead of stretching to the parent's constraints.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .paddingHorizontalMargins()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            SectionRowSeatLabel(label = stringResource(R.string.label_section), value = seat.section)
            // Each divider is 1dp wide and three quarters of the row's height, and
            // CenterVertically centers it between the label columns.
            Divider(
                color = DesignSystemTheme.colors.divider,
                startIndent = 0.dp,
                modifier = Modifier
                    .fillMaxHeight(0.75f)
                    .width(1.dp),
            )
            SectionRowSeatLabel(label = stringResource(R.string.label_row), value = seat.row)
            Divider(
                color = DesignSystemTheme.colors.divider,
                startIndent = 0.dp,
                modifier = Modifier
                    .fillMaxHeight(0.75f)
                    .width(1.dp),
            )
            SectionRowSeatLabel(label = stringResource(R.string.label_seat), value = seat.seat)
        }
    }

    /**
     * This is a RowScope extension so it can use weight. Each of the three labels has weight 1 and
     * gets one third of the width left after the two 1dp dividers.
     */
    @Composable
    fun RowScope.SectionRowSeatLabel(
        label: String,
        value: String,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .weight(1f, fill = true),
        ) {
            // The caption is drawn in the uppercase style with tertiary color above the value, and
            // both are centered horizontally in the column.
            DesignSystemText(
                text = label,
                style = DesignSystemTypography.Style.Uppercase,
                color = DesignSystemTypography.Color.Tertiary,
            )
            // The value uses the same strong text style as the preview barcode placeholder.
            DesignSystemText(
                text = value,
                style = DesignSystemTypography.Style.Text2Strong,
            )
        }
    }
}

/**
 * This is a private preview entry point wrapped in the SgPreview container, so it cannot be called
 * from other files.
 */
@SgPreview
@Composable
private fun PreviewEventTicketsBarcodeRectangleSectionRowSeatView() {
  SgPreview {
  }
}

/**
 * This is a second private preview entry point wrapped in the same SgPreview container.
 */
@SgPreview
@Composable
private fun PreviewEventTicketsBarcodeRectangleGateView() {
  SgPreview {
  }
}

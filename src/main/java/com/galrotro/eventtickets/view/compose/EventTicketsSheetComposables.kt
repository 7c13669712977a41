/*
 * Builds the event-ticket bottom sheets in Compose: a fixed-height loading placeholder, a
 * scrolling list of partner codes where each row copies its code on tap, and a column of optional
 * transfer and sell buttons. The partner-code sheet takes its status-bar geometry from
 * EventTicketsSheetStatusBar. It pads the list by the covered height plus the navigation-bar inset
 * and draws a scrim over the top. Buttons come from EventTicketsTransferSellSheetProps, and only
 * the cancel button receives a pending flag.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.StatusBarScrim
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.api.model.tickets.PartnerCode

/**
 * Creates a button whose click does nothing, for cases where only the text and style are needed.
 */
fun previewButton(text: String, style: DesignSystemButtonStyle) = EventTicketsTransferSellSheetProps.Button(
    text = text,
    style = style,
    onClick = {},
)

/**
 * Sizes in dp are written inline throughout the object, which is why the MagicNumber check is
 * suppressed.
 */
@Suppress("MagicNumber")
object EventTicketsSheetComposables {

    @Composable
    fun LoadingSheet(
        modifier: Modifier = Modifier,
    ) {
        // The fixed 300.dp height gives the placeholder a set size, and the spinner is centred in
        // it.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(300.dp),
            contentAlignment = Alignment.Center
        ) {
            DesignSystemCircularProgressIndicator()
        }
    }

    @Composable
    internal fun PartnerCodesSheet(
        props: EventTicketsPartnerCodesSheetProps,
        bar: EventTicketsSheetStatusBar,
        modifier: Modifier = Modifier,
    ) {
        // Converts the covered status-bar pixels to dp at the current density, so 96 px at density
        // 3 becomes 32.dp.
        val statusBarHeight = with(LocalDensity.current) {
            bar.coveredPx.toDp()
        }
        // The bottom inset of the navigation bar, added to the list padding so the last row can
        // scroll clear of it.
        val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The interop connection passes nested-scroll deltas to an enclosing View-system
            // parent. The content padding places the first row 32.dp below the covered area, so a
            // 32.dp covered height gives a top padding of 64.dp.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DesignSystemTheme.colors.backgroundPrimary)
                    .nestedScroll(connection = rememberNestedScrollInteropConnection()),
                contentPadding = PaddingValues(
                    top = statusBarHeight + 32.dp,
                    bottom = navigationBarHeight + 32.dp,
                )
            ) {
                // Each row's click passes that row's own code to props.onCopy.
                items(props.codes) { code ->
                    PartnerCodeRow(code = code, onClick = { props.onCopy(code) })
                }
            }

            // The scrim is declared after the list in the same Box, so it draws on top of rows
            // that scroll under the status bar.
            StatusBarScrim(
                bar.heightPx,
                bar.coveredPx,
                bar.scrimCornerRadiusPx,
                DesignSystemTheme.colors.palette.whiteAlpha80,
                Modifier.align(Alignment.TopCenter),
            )
        }
    }

    @Composable
    fun PartnerCodeRow(
        code: PartnerCode,
        onClick: () -> Unit,
    ) {
        // Modifier order matters here. The outer padding is the gap between cards, and clip and
        // background shape the card. Clickable then covers only the card area, and the inner
        // padding spaces the content. Moving background before clip would paint square corners.
        val modifier = Modifier
            .padding(vertical = 8.dp, horizontal = 16.dp)
            .fillMaxWidth()
            .clip(DesignSystemTheme.shapes.listItem)
            .background(DesignSystemTheme.colors.backgroundSecondary)
            .clickable(onClick = onClick)
            .padding(16.dp)

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The seat number and its spacer appear only when the seat number is non-null and
            // non-empty. Otherwise the code starts at the card's left edge.
            code.seatNumber
                ?.takeIf { it.isNotEmpty() }
                ?.let { seatNumber ->
                    DesignSystemText(
                        text = seatNumber,
                        style = DesignSystemTypography.Style.Text2Strong
                    )
                    DesignSystemSpacer(Spacing.Horizontal)
                }

            // Weight 1f gives the code whatever width remains, and it is cut with an ellipsis on
            // one line, so the divider and icon keep their positions.
            DesignSystemText(
                modifier = Modifier.weight(1f),
                text = code.code,
                style = DesignSystemTypography.Style.Text2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // A vertical divider 1.dp wide and 24.dp tall, with end padding to separate it from
            // the copy icon.
            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .width(1.dp)
                    .height(24.dp)
                    .background(DesignSystemTheme.colors.borderPrimary)
            )

            // The icon has no content description and no click handler of its own, because the
            // whole row handles the tap.
            Image(
                painter = painterResource(id = R.drawable.sg_copy),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(DesignSystemTheme.colors.iconSpecial)
            )
        }
    }

    @Composable
    fun TransferSellSheet(
        props: EventTicketsTransferSellSheetProps,
        modifier: Modifier = Modifier,
    ) {
        // Buttons are stacked 8.dp apart in the fixed order cancel, edit, list, and any null
        // button is left out.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,

        ) {
            // Only cancel reflects a pending state; edit and list always pass false.
            props.cancel?.let { item ->
                TransferSellButton(button = item, isLoading = props.isCancelPending)
            }

            props.edit?.let { item ->
                TransferSellButton(button = item, isLoading = false)
            }

            props.list?.let { item ->
                TransferSellButton(button = item, isLoading = false)
            }
        }
    }

    @Composable
    fun TransferSellButton(
        button: EventTicketsTransferSellSheetProps.Button,
        isLoading: Boolean
    ) {
        // The configuration is remembered from the inverse of isLoading, so it changes whenever
        // the pending flag flips.
        val control = DesignSystemControlConfiguration.rememberControlConfiguration(!isLoading)

        DesignSystemTextButton(
            modifier = Modifier
                .fillMaxWidth(),
            style = button.style,
            configuration = control,
            onClick = button.onClick,
            text = button.text
        )
    }
}

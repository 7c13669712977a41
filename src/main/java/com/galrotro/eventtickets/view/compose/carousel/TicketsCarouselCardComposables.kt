/*
 * Draws a carousel ticket card: a shadowed full-width box whose top section is tinted with the
 * ticket background color, or gold when none is set. That top section holds an optional info
 * button and the inner ticket card. Below it come an optional banner, the caller's slot content
 * and an optional parties-claimed footer, in that order.
 */
package com.galrotro.eventtickets.view.compose.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.unstable.DesignSystemIconButtonStyle
import com.galrotro.android.design.compose.component.unstable.LegacyDesignSystemIconButton
import com.galrotro.eventtickets.view.compose.BannerViewComposables
import com.galrotro.eventtickets.view.compose.PartiesClaimedComposables

internal object TicketsCarouselCardComposables {

    /**
     * The caller's modifier is applied first, then full width, the shadow drawn in the ticket
     * shape, and a rectangular primary background.
     */
    @Composable
    fun TicketsCarouselCard(
        props: TicketsCarouselCardProps,
        modifier: Modifier,
        content: @Composable (ColumnScope.() -> Unit),
    ) = Box(
        modifier = modifier
            .fillMaxWidth()
            .shadow(elevation = 2.dp, shape = DesignSystemTheme.shapes.ticket)
            .background(color = DesignSystemTheme.colors.backgroundPrimary, shape = RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = props.ticketBackgroundColor ?: DesignSystemTheme.colors.palette.goldLight24,
                        shape = RectangleShape,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The button row is at least 48dp tall, so the tinted section keeps that top space
                // even when there is no info button.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 48.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    props.onInfoClick?.let { onInfoClick ->
                        LegacyDesignSystemIconButton(
                            modifier = Modifier.align(alignment = Alignment.TopEnd),
                            style = if (props.isInfoIconLight) {
                                DesignSystemIconButtonStyle.PrimaryAlt
                            } else {
                                DesignSystemIconButtonStyle.Primary
                            },
                            painter = painterResource(R.drawable.sg_ic_info_outline_24dp),
                            onClick = onInfoClick,
                            contentDescription = stringResource(R.string.sg_info),
                        )
                    }
                }
                // The inner ticket card is centered with 28dp side insets and a 32dp bottom margin
                // of tinted background.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 28.dp,
                            end = 28.dp,
                            bottom = 32.dp,
                        ),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    TicketsCarouselTicketCardComposables.TicketCard(
                        props = props.ticketCard,
                    )
                }
            }
            // The banner appears only when props carry one, directly under the tinted section.
            props.banner?.let { bannerProps ->
                BannerViewComposables.BannerView(
                    banner = bannerProps,
                )
            }

            // The caller's content runs in this column's scope, between the banner and the footer.
            content()
            // The parties-claimed footer is placed after the slot content, so it always closes the
            // card.
            props.partiesClaimedProps?.let { PartiesClaimedComposables.PartiesClaimedFooter(props = it) }
        }
    }
}

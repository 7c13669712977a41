/*
 * Draws a ticket-acknowledgement banner: a padded widget card holding a row with a warning avatar
 * on the left and the banner's title and body stacked on the right. The caller's modifier gets the
 * theme's horizontal list spacing added as outer padding.
 */
package com.galrotro.eventtickets.view.compose.ticketacknowledgment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsWidgetCard
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.eventtickets.presentation.EventTicketsPresentation

internal object TicketAcknowledgementBannerComposables {

    @Composable
    fun TicketAcknowledgementsBanner(
        props: EventTicketsPresentation.Props.TicketAcknowledgementsProps.BannerProps,
        modifier: Modifier = Modifier,
    ) {
        EventTicketsWidgetCard.EventTicketsWidgetCard(
            modifier.padding(
                horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
            ),
            PaddingValues(20.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                WarningAvatar()
                Column {
                    // A null title or body is shown as an empty string, so the Text still takes
                    // its place in the column.
                    Text(text = props.title.orEmpty())
                    Text(text = props.body.orEmpty())
                }
            }
        }
    }

    @Composable
    fun WarningAvatar(modifier: Modifier = Modifier) {
        // The Box is always a fixed 44dp warning-coloured shape, and the caller's modifier is
        // applied only to the 20dp icon, which is centred inside it.
        Box(
            modifier = Modifier
                .size(44.dp)
                .background(
                    color = DesignSystemTheme.colors.backgroundWarning,
                    shape = DesignSystemTheme.shapes.alert,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                modifier = modifier.size(20.dp),
                painter = painterResource(R.drawable.ic_warning_circle),
                contentDescription = null,
                tint = DesignSystemTheme.colors.iconWarning,
            )
        }
    }
}

/*
 * Shows the MLB ticket scan screen full width on a black background and records a ticket-group
 * show event when it first enters composition. Props supply both the event fields and the ticket
 * group id, which is passed to the scan screen as the transaction id. The provider and the back
 * callback pass through unchanged.
 */
package com.galrotro.android.mlbticketscarousel.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import com.dalrira.ballpark.tickets.ui.MLBTicketsScanScreen
import com.galrotro.android.mlbticketscarousel.data.SgMlbNetworkDataProvider
import com.galrotro.android.mlbticketscarousel.presentation.Props
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketGroupDisplayType
import com.galrotro.java.tracker.TsmUserTicketsTicketGroupShow

@Composable
fun MlbTicketCarousel(
    props: Props,
    provider: SgMlbNetworkDataProvider,
    analytics: ActionTracker,
    onBack: () -> Unit
) {
    // The Unit key means the event is tracked once per entry into composition. Recompositions and
    // new props do not send it again.
    LaunchedEffect(Unit) {
        val event = TsmUserTicketsTicketGroupShow(
            props.ticketGroupId,
            props.ticketGroupEventId,
            props.quantity
        )
        event.parent_event_id = props.parentEventId
        event.display_type = TsmEnumUserTicketsTicketGroupDisplayType.MLB_DIRECT_CONNECT
        analytics.track(event)
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black, RectangleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        // The padding places the Surface below the status bar, so the Box's black background shows
        // behind the status bar.
        Surface(Modifier.statusBarsPadding()) {
            MLBTicketsScanScreen(
                identifier = TransactionIdBasedIdentifier(props.ticketGroupId),
                networkDataProvider = provider,
                onBack = onBack,
            )
        }
    }
}

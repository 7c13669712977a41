/*
 * Renders the transfer initiation screen as a lazy list in which each item spec variant becomes
 * one row. TransferInitiationScreen applies the design system theme and reads the specs, then
 * TransferInitiationContent gives each row a key and picks a row view by the spec's type. Event,
 * header and ticket group header rows wrap Android views in AndroidView, and ticket rows use a
 * Compose view from TransfersComposables. Each wrapper creates its view once in factory and pushes
 * new data into it from update when it recomposes.
 */
package com.galrotro.android.transfers.initiation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.transfers.view.compose.TransfersComposables
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.transfers.TransfersEventResponse

@Composable
internal fun TransferInitiationContent(list: List<TransferInitiationItemSpec>) {
    // Read once for the list's bottom padding; ticket rows read the theme dimensions again inside
    // the item scope.
    val dimensions = DesignSystemTheme.dimensions

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = dimensions.spacing8),
    ) {
        // Event and header keys are fixed strings, so the list may hold at most one of each; group
        // header keys carry the row's position. LazyColumn rejects duplicate keys, and ticket ids
        // must not equal these strings.
        items(
            items = list,
            key = { item ->
                when (item) {
                    is TransferInitiationItemSpec.EventItem -> "Event"
                    is TransferInitiationItemSpec.HeaderItem -> "Header"
                    is TransferInitiationItemSpec.TicketGroupHeaderItem ->
                        "TicketGroupHeader-${list.indexOfFirst { it === item }}"
                    is TransferInitiationItemSpec.TicketItem -> item.key
                }
            },
        ) { item ->
            when (item) {
                is TransferInitiationItemSpec.HeaderItem -> {
                    TransferInitiationHeaderView(header = item.header)
                }
                is TransferInitiationItemSpec.EventItem -> {
                    TransferInitiationEventView(event = item.event)
                }
                is TransferInitiationItemSpec.TicketGroupHeaderItem -> {
                    TransferableTicketGroupHeaderView(
                        group = item.ticketGroup,
                    )
                }
                is TransferInitiationItemSpec.TicketItem -> {
                    // Only ticket rows get padding (spacing8 vertical, spacing20 horizontal); the
                    // other rows fill the width with no padding of their own.
                    TransfersComposables.TransferableTicketView(
                        modifier = Modifier.padding(
                            vertical = DesignSystemTheme.dimensions.spacing8,
                            horizontal = DesignSystemTheme.dimensions.spacing20,
                        ),
                        props = item.props,
                    )
                }
            }
        }
    }
}

@Composable
internal fun TransferInitiationEventView(
    event: Event,
    modifier: Modifier = Modifier
) {
    // TransferInitiationEventView(it) below takes a Context, so it resolves to the View class
    // constructor rather than this composable; update runs after factory and again on
    // recomposition with a new event.
    AndroidView(
        modifier = modifier.fillMaxWidth(),
        factory = {
            TransferInitiationEventView(it).also {
                // AndroidView also runs update right after factory, so a new view receives the
                // event twice on creation.
                it.event = event
            }
        },
        update = {
            it.event = event
        },
    )
}

@Composable
internal fun TransferInitiationHeaderView(
    header: TransfersEventResponse.Header,
    modifier: Modifier = Modifier,
) {
    // The same wrapper pattern as the event row; the reused view's header is replaced in update
    // whenever a different header recomposes this row.
    AndroidView(
        modifier = modifier.fillMaxWidth(),
        factory = { context ->
            TransferInitiationHeaderView(context).also {
                it.header = header
            }
        },
        update = { view ->
            view.header = header
        },
    )
}

@Composable
internal fun TransferableTicketGroupHeaderView(
    group: TicketGroup,
    modifier: Modifier = Modifier,
) {
    // The factory builds the Android view class of the same name from the context; update keeps a
    // reused row showing the current group.
    AndroidView(
        factory = { context ->
            TransferableTicketGroupHeaderView(context).apply {
                this.ticketGroup = group
            }
        },
        modifier = modifier.fillMaxWidth(),
        update = { view ->
            view.ticketGroup = group
        },
    )
}

/**
 * The transfer initiation list in the design system theme. itemSpecs is read here, inside
 * composition, so a new list recomposes the screen.
 */
@Composable
internal fun TransferInitiationScreen(itemSpecs: () -> List<TransferInitiationItemSpec>) {
    // Ticket rows and the padding values resolve DesignSystemTheme.dimensions from this theme, so
    // the content must stay inside it.
    DesignSystemTheme(GalroTroTheme) {
        TransferInitiationContent(list = itemSpecs())
    }
}

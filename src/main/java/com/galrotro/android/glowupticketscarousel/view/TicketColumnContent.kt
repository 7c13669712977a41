/*
 * Stores every argument of TicketColumn so the column can be handed around as a plain composable
 * lambda and rendered later. Each invocation renders TicketColumn with the stored values, so the
 * callbacks that run are the ones given at construction.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.glowupticketscarousel.presentation.TicketWithMetadata
import com.galrotro.domain.common.model.tickets.EventTicket

internal class TicketColumnContent(
    val metadata: TicketWithMetadata,
    val isBeingSwiped: Boolean,
    val stackFocus: TicketStackFocus,
    val isSwipeEnabled: Boolean,
    val onStackClick: () -> Unit,
    val onTicketChanged: (EventTicket) -> Unit,
    val onCurrentPageChanged: (ScrollState) -> Unit,
    val onPageScroll: (ScrollState) -> Unit,
    val onDismiss: () -> Unit,
    val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so reordering TicketColumn's same-typed parameters
        // would silently swap values such as onCurrentPageChanged and onPageScroll, or
        // onStackClick and onDismiss.
        TicketColumn(
            metadata,
            isBeingSwiped,
            stackFocus,
            isSwipeEnabled,
            onStackClick,
            onTicketChanged,
            onCurrentPageChanged,
            onPageScroll,
            onDismiss,
            modifier
        )
    }
}

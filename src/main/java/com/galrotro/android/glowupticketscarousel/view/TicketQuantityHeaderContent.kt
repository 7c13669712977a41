/*
 * Stores the header's arguments so TicketQuantityHeader can be passed around as a composable
 * lambda. Each invocation renders the header with exactly these stored values, including the
 * shared HazeState.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dev.chrisbanes.haze.HazeState

private class TicketQuantityHeaderContent(
    val quantity: Int,
    val isExpanded: Boolean,
    val info: HeaderEventInfo,
    val title: String,
    val subtitle: String,
    val onClick: () -> Unit,
    val hazeState: HazeState,
    val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TicketQuantityHeader(quantity, isExpanded, info, title, subtitle, onClick, hazeState, modifier)
    }
}

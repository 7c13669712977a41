/*
 * Captures a modifier, seat list and colour so that TicketFaceSeatInfo can be invoked later as a
 * composable with those fixed arguments.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.galrotro.domain.common.model.tickets.TicketFaceFieldMeta

private class TicketFaceSeatInfoRecomposeLambda(
    private val modifier: Modifier,
    private val list: List<TicketFaceFieldMeta.SeatLocation>,
    private val color: Color,
) {
    @Composable
    operator fun invoke() {
        TicketFaceSeatInfo(
            modifier,
            list,
            color,
        )
    }
}

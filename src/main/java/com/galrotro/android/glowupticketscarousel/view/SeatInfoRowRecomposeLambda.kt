/*
 * Holds a seat list, layout mode and colour so that SeatInfoRow can be invoked later as a
 * composable with those fixed arguments.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.galrotro.domain.common.model.tickets.TicketFaceFieldMeta

private class SeatInfoRowRecomposeLambda(
    private val list: List<TicketFaceFieldMeta.SeatLocation>,
    private val mode: SeatInfoLayoutMode,
    private val color: Color,
) {
    @Composable
    operator fun invoke() {
        SeatInfoRow(
            list,
            mode,
            color,
        )
    }
}

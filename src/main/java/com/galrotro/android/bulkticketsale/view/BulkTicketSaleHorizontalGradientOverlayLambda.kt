package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class HorizontalGradientOverlayLambda(
    private val composables: BulkTicketSaleEventSheetBodyComposables,
    private val modifier: Modifier,
    private val startColour: Long,
    private val endColour: Long,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Only the low 16 bits of changed are kept. For example, 0x10005 becomes 5 before bit 0 is
     * added.
     */
    private val changed: Short = changed.toShort()

    override fun invoke(composer: Composer, changedFlags: Int) {
        composables.HorizontalGradientOverlay_RIQooxk(
            modifier,
            startColour,
            endColour,
            composer,
            updateChangedFlags(changed.toInt() or 1),
        )
    }
}

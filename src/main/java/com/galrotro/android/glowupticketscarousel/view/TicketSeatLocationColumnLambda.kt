/*
 * Holds the arguments for SeatLocationColumn_uQ7KcAE and replays that call with the composer it is
 * given, which lets the column be passed around as a (Composer, Int) function.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import com.galrotro.domain.common.model.tickets.TicketFaceFieldMeta

@Suppress("DANGEROUS_CHARACTERS")
class TicketSeatLocationColumnLambda(
    val location: TicketFaceFieldMeta.SeatLocation,
    val color: Long,
    val horizontal: BiasAlignment.Horizontal,
    id: Int,
    val enabled: Boolean,
    val modifier: Modifier,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Narrowing with toByte wraps values outside -128..127; for example, 300 becomes 44.
     */
    val id: Byte = id.toByte()

    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        // The stored changed value has its lowest bit set before updateChangedFlags, so 0 becomes
        // 1.
        SeatLocationColumn_uQ7KcAE(
            this.location,
            this.color,
            this.horizontal,
            this.id,
            this.enabled,
            this.modifier,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changed or 1),
        )
    }
}

/*
 * Captures every argument of TicketFaceHeader_RFMEUTM so the header call can be replayed later as
 * a (Composer, Int) function with whatever composer it is given.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

@Suppress("DANGEROUS_CHARACTERS", "ModifierMissing")
class TicketFaceHeaderLambda(
    val modifier: Modifier,
    val title: String,
    val items: List<*>,
    val subtitle: String,
    val tags: ImmutableList<*>,
    val onClick: () -> Unit,
    val color: Long,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        // The stored changed value gets its lowest bit set before going through
        // updateChangedFlags, so changed 6 becomes 7.
        return TicketFaceHeader_RFMEUTM(
            this.modifier,
            this.title,
            this.items,
            this.subtitle,
            this.tags,
            this.onClick,
            this.color,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changed or 1),
        )
    }
}

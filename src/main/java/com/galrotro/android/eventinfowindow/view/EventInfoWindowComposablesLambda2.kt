/*
 * Calls Screen again with the arguments captured at creation, so the composable can be re-run
 * later with the same event, expansion flag, promotions and close callback.
 */
package com.galrotro.android.eventinfowindow.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.domain.common.model.event.Event

internal class EventInfoWindowComposablesLambda2(
    internal val composables: EventInfoWindowComposables,
    val event: Event,
    val isExpanded: Boolean,
    val promotions: EventPromotions?,
    val onClosed: () -> Unit,
    val changed: Int,
    val classId: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (classId.toInt()) {
            0 -> {
                // The flags passed in as changedFlags are not used; instead the captured changed
                // value, with its lowest bit set, is passed through updateChangedFlags.
                val updatedFlags = updateChangedFlags(changed or 1)
                composables.Screen(event, isExpanded, promotions, onClosed, composer, updatedFlags)
            }
            else -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                composables.Screen(event, isExpanded, promotions, onClosed, composer, updatedFlags)
            }
        }
    }
}

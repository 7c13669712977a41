package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The stored flags are not used. The call always passes updateChangedFlags(1), which forces
 * AgendaBackground to recompose rather than skip.
 */
class PerformerToolbarAgendaBackgroundLambda(
    val flag: Boolean,
    val backgroundColor: Color,
    val modifier: Modifier,
    changed: Int
): (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?,): Any? {
        val composer = p1 as Composer
        p2 as Int
        // Bit 0 is the force flag.
        val updatedChangedFlags = updateChangedFlags(1)
        AgendaBackground(flag, backgroundColor, modifier, composer, updatedChangedFlags)
        return Unit
    }
}

/*
 * Packages a flag, a background color and a modifier so that invoking the object during
 * composition draws AgendaBackground with exactly those three values.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The stored flags are not used.
 */
class PerformerToolbarAgendaBackgroundLambda(
    val flag: Boolean,
    val backgroundColor: Color,
    val modifier: Modifier,
    changed: Int
){
    @Composable
    operator fun invoke() {
        AgendaBackground(flag, backgroundColor, modifier)
    }
}

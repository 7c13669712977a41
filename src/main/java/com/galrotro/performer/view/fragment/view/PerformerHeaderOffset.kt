package com.galrotro.performer.view.fragment.view

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * An offset lambda that ignores Density and always returns the IntOffset given at construction.
 */
internal class PerformerHeaderOffset(
    private val itemContainerOffset: IntOffset
) : (Density) -> IntOffset {
    override fun invoke(p1: Density): IntOffset = itemContainerOffset
}

package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
import kotlin.math.max

// Keeps the widest measured button width so header buttons can share it.
internal class HeaderButtonWidthSecond(
    private val buttonWidth: MutableIntState,
) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        // Width only grows, so a smaller remeasure never shrinks it: 120 then 90 keeps 120.
        buttonWidth.intValue = max(buttonWidth.intValue, size.width)
    }
}

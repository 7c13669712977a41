/*
 * Returns a composable lambda that draws an earned slot for kind 0 and an open slot for any other
 * kind.
 */
package com.galrotro.android.incentiveprogram.view

import androidx.compose.runtime.Composable

private fun slotContent(kind: Byte, composables: IncentiveProgramCardComposables, index: Int): @Composable () -> Unit =
    {
        when (kind.toInt()) {
            0 -> composables.EarnedSlot(index)
            else -> composables.OpenSlot(index)
        }
    }

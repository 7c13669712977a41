/*
 * Returns a composable lambda that chooses a punch card or a celebration by the kind byte, casting
 * the untyped arguments for that branch.
 */
package com.galrotro.android.incentiveprogram.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramCardProps
import kotlinx.collections.immutable.ImmutableList

@Suppress("UNCHECKED_CAST")
private fun incentiveProgramCardContent(kind: Byte, first: Any, second: Any): @Composable () -> Unit =
    {
        when (kind.toInt()) {
            // Only kind 0 draws the punch card; every other kind value goes to Celebration.
            0 -> (first as IncentiveProgramCardComposables).PunchCard(second as ImmutableList<IncentiveProgramCardProps.Slot>)
            else -> (first as IncentiveProgramCelebrationComposables).Celebration(second as Modifier)
        }
    }

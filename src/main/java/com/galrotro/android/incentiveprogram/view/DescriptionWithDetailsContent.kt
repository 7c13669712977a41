/*
 * Defers composables.DescriptionWithDetails(text, action) into a composable lambda, so nothing
 * renders until a caller invokes that lambda in composition.
 */
package com.galrotro.android.incentiveprogram.view

import androidx.compose.runtime.Composable
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramCardProps

private fun descriptionWithDetailsContent(composables: IncentiveProgramCardComposables, text: String, action: IncentiveProgramCardProps.Action?): @Composable () -> Unit =
    {
        composables.DescriptionWithDetails(text, action)
    }

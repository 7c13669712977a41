/*
 * Binds a modifier and click callback to the continue button from the given composables, so
 * invoking this object inside a composable context draws that button with those captured values.
 */
package com.galrotro.android.payout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ContinueButtonLambda(
    private val composables: PayoutComposables,
    private val modifier: Modifier,
    private val function: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        composables.ContinueButton(
            modifier = modifier,
            onClick = function
        )
    }
}

/*
 * Renders the payout input routing as the scaffold body. It converts the scaffold's inner padding
 * into a padding modifier and passes the bottom sheet state and props along unchanged.
 */
package com.galrotro.android.payout.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.payout.presentation.props.PayoutProps

internal class ScaffoldPaddingLambda(
    private val state: ModalBottomSheetState,
    private val initialized: PayoutProps.Initialized,
) {
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        // Applying the scaffold's padding keeps the routed content from being drawn underneath the
        // top bar.
        PayoutComposables.PayoutInputScreenRouting(
            state = state,
            modifier = Modifier.padding(paddingValues = paddingValues),
            initialized = initialized
        )
    }
}

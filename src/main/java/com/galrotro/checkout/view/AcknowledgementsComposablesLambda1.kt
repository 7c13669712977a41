/*
 * Renders the Acknowledgements composable once, with props built from
 * previewAcknowledgementsAsyncProps and a callback that does nothing.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.AcknowledgementsProps

internal object AcknowledgementsComposablesLambda1 {
    @Composable
    fun invoke() {
        AcknowledgementsComposables.Acknowledgements(
            AcknowledgementsProps(
                previewAcknowledgementsAsyncProps,
                { },
            )
        )
    }
}

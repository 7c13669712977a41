/*
 * Renders the checkout Scaffold from PreviewData.successProps.data. The cast requires that data to
 * hold a CheckoutProps at run time.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.CheckoutProps

internal object ComposableSingletonsCheckoutComposablesKt1 {
    val content: @Composable () -> Unit = {
        CheckoutComposables.Scaffold(
            props = PreviewData.successProps.data as CheckoutProps,
        )
    }
}

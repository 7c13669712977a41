/*
 * Exposes one composable lambda instance, created once under a fixed key, that renders the
 * checkout Scaffold content from Kt1.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsCheckoutComposablesKt {
    val lambda1 = composableLambdaInstance(
        key = 737368016,
        tracked = false,
        block = ComposableSingletonsCheckoutComposablesKt1.content,
    )
}

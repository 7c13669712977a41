/*
 * Holds two composable lambdas, each created once by composableLambdaInstance and then shared.
 * Both bodies are empty, so invoking either one emits no UI.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$ComposeAccessCodeConfirmationBottomSheetKt` {
    @JvmField
    val `lambda$1866354636`: ComposableLambda = composableLambdaInstance(1866354636, false) @Composable {}

    @JvmField
    val `_lambda$_472474671`: ComposableLambda = composableLambdaInstance(-472474671, false) @Composable {}
}

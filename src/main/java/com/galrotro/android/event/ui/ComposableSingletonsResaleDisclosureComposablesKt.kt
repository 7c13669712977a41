/*
 * Holds one composable lambda with an empty body, built once by composableLambdaInstance;
 * composing it draws nothing.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$ResaleDisclosureComposablesKt` {
    @JvmField
    val `_lambda$_754879751`: ComposableLambda = composableLambdaInstance(-754879751, false) @Composable {}
}

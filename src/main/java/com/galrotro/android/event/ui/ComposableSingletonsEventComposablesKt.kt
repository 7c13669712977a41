/*
 * Holds two composable lambdas built once by composableLambdaInstance. Both bodies are empty, so
 * they emit nothing when invoked.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$EventComposablesKt` {
    /**
     * Declared as a val on an object, so every caller gets this same instance.
     */
    @JvmField
    val `lambda$2080484299`: ComposableLambda = composableLambdaInstance(2080484299, false) @Composable {}

    @JvmField
    val `lambda$1698690395`: ComposableLambda = composableLambdaInstance(1698690395, false) @Composable {}
}

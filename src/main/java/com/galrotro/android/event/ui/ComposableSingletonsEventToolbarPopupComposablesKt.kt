/*
 * Holds one composable lambda with an empty body, created once and shared, which emits nothing
 * when composed.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$EventToolbarPopupComposablesKt` {
    @JvmField
    val `_lambda$_1888694626`: ComposableLambda = composableLambdaInstance(-1888694626, false) @Composable {}
}

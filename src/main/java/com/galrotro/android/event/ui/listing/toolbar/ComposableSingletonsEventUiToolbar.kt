/*
 * Holds one shared composable lambda with a fixed key and tracked set to false; its body is empty,
 * so invoking it emits nothing.
 */
@file:JvmName("ComposableSingletons\$EventUiToolbarKt")

package com.galrotro.android.event.ui.listing.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@JvmField
val `lambda$1620525867`: ComposableLambda = composableLambdaInstance(
    key = 1620525867,
    tracked = false,
    block = @Composable { },
)

/*
 * Holds shared composable lambdas for the top app bar. Each is built once with a fixed key and
 * with tracked set to false.
 */
@file:JvmName("ComposableSingletons\$EventTopAppBarKt")

package com.galrotro.android.event.ui.listing.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@JvmField
val `lambda$57339569`: ComposableLambda = composableLambdaInstance(
    key = 57339569,
    tracked = false,
    block = @Composable { },
)

@JvmField
val `lambda$-204989926`: ComposableLambda = composableLambdaInstance(
    key = -204989926,
    tracked = false,
    block = @Composable {
        // Reads the current EventUiTheme colors when it runs and passes them to MiddleRow.
        MiddleRow(
            projectColors = EventUiTheme.colors,
        )
    },
)

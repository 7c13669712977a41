/*
 * Holds one shared composable lambda that draws an indeterminate CircularProgressIndicator; it
 * sits in a nested object so each use gets the same ComposableLambda instance.
 */
package com.galrotro.eventtickets.view.legacy

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletons {
    internal object LoadingBottomSheetDialogKt {
        @JvmField
        val `lambda-1`: ComposableLambda = composableLambdaInstance(
            1510168789, false,
            @Composable { CircularProgressIndicator() },
        )
    }
}

/*
 * Holds a composable lambda that calls composables.Screen with the captured modifier, event and
 * three callbacks, in that order, so a caller can pass the screen as plain content.
 */
package com.galrotro.android.event.ui.quantityupfront

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.domain.common.model.event.Event

internal class QuantityUpfrontComposablesScreenLambda(
    private val composables: QuantityUpfrontComposables,
    private val modifier: Modifier,
    private val event: Event,
    private val onFirst: () -> Unit,
    private val onSecond: () -> Unit,
    private val onThird: () -> Unit,
) {

    val content: @Composable () -> Unit = {
        composables.Screen(
            modifier,
            event,
            onFirst,
            onSecond,
            onThird,
        )
    }

}

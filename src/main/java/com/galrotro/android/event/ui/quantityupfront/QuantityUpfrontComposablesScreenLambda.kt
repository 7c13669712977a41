package com.galrotro.android.event.ui.quantityupfront

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.domain.common.model.event.Event

/**
 * Rebuilds the Screen call from the captured arguments so Compose can run it again with the same
 * inputs.
 */
internal class QuantityUpfrontComposablesScreenLambda(
    private val composables: QuantityUpfrontComposables,
    private val modifier: Modifier,
    private val event: Event,
    private val onFirst: () -> Unit,
    private val onSecond: () -> Unit,
    private val onThird: () -> Unit,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {

    /**
     * The incoming p1 is ignored. The low bit is always set on the captured changed flags before
     * they are forwarded.
     */
    override fun invoke(composer: Composer?, p1: Int) {
        composables.Screen(
            modifier,
            event,
            onFirst,
            onSecond,
            onThird,
            composer,
            updateChangedFlags(changed or 0b0001)
        )
    }

}

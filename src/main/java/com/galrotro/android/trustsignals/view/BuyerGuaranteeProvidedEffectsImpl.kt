/*
 * Turns two plain callbacks into the effect functions the presentation calls. Each effect ignores
 * the message-dispatch function it receives and launches its callback on the main dispatcher,
 * inside the scope that runs the effect.
 */
package com.galrotro.android.trustsignals.view

import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeMessage
import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeProvidedEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class BuyerGuaranteeProvidedEffectsImpl(
    private val onDismiss: () -> Unit,
    private val onLearnMoreClicked: () -> Unit,
) : BuyerGuaranteeProvidedEffects {
    // Each effect runs its callback on the main dispatcher
    override fun dismiss(): suspend CoroutineScope.((BuyerGuaranteeMessage) -> Unit) -> Any = {
        launch(Dispatchers.Main) { onDismiss() }
    }

    /**
     * The Job from launch is the result, so the effect returns without waiting for the callback to
     * finish.
     */
    override fun navigateToLearnMore(): suspend CoroutineScope.((BuyerGuaranteeMessage) -> Unit) -> Any = {
        launch(Dispatchers.Main) { onLearnMoreClicked() }
    }
}

/*
 * Adapts three plain callbacks into the presentation layer's provided effects; each factory method
 * wraps one callback in an effect object that runs it on the main dispatcher.
 */
package com.galrotro.android.event.ui.quantityupfront

import com.galrotro.event.presentation.quantityupfront.QuantityUpfrontProvidedEffects

/**
 * A container for the callbacks provided by the consuming feature flow.
 */
class QuantityUpfrontNullableProps(
    private val onSelectionRequired: () -> Unit,
    private val onSelected: () -> Unit,
    private val onEventInfoBannerClicked: () -> Unit
) : QuantityUpfrontProvidedEffects {
    /**
     * Each call builds a new effect instance, and invoking that effect later launches onSelected.
     */
    override fun finish(elapsedRealtimeMs: Long) = QuantityUpfrontFinishEffect(onSelected)
    override fun notifySelectionRequired() = QuantityUpfrontNotifySelectionRequiredEffect(onSelectionRequired)
    override fun openEventInfoModal() = QuantityUpfrontOpenEventInfoModalEffect(onEventInfoBannerClicked)
}

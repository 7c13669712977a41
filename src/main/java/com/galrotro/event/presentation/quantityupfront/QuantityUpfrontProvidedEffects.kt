/*
 * Declares three effects that produce quantity-picker Messages: finishing with a chosen quantity,
 * opening the event info modal, and prompting for a selection.
 */
package com.galrotro.event.presentation.quantityupfront

import com.galrotro.oolong.core.effects.ProvidedEffects
import oolong.Effect

public interface QuantityUpfrontProvidedEffects : ProvidedEffects {
    public fun finish(selectedQuantity: Long): Effect<Message>
    public fun openEventInfoModal(): Effect<Message>
    public fun notifySelectionRequired(): Effect<Message>
}

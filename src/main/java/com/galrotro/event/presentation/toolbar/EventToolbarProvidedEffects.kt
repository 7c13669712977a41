/*
 * Declares the quantity-observing effect that the effects class gets through its helper proxy.
 */
package com.galrotro.event.presentation.toolbar

import com.galrotro.oolong.core.effects.ProvidedEffects
import oolong.Effect

interface EventToolbarProvidedEffects : ProvidedEffects {
    fun observeQuantitySelection(): Effect<Message>
}

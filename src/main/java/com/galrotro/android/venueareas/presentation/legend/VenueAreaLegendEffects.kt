/*
 * Implements VenueAreaLegendProvidedEffects by forwarding every call to the proxy that the
 * injected ProvidedEffectsHelper returns. It also supplies a Metro provider that builds instances.
 */
package com.galrotro.android.venueareas.presentation.legend

import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

@Inject
internal class VenueAreaLegendEffects(
    providedEffectsHelper: ProvidedEffectsHelper<VenueAreaLegendProvidedEffects>,
) : VenueAreaLegendProvidedEffects by providedEffectsHelper.proxied() {

    /**
     * Each invoke fetches the helper from its provider and constructs a new
     * VenueAreaLegendEffects.
     */
    class MetroFactory(
        val providedEffectsHelper: Provider<ProvidedEffectsHelper<VenueAreaLegendProvidedEffects>>,
    ) : Provider<VenueAreaLegendEffects> {
        override fun invoke(): VenueAreaLegendEffects {
            return VenueAreaLegendEffects(providedEffectsHelper())
        }
    }
}

/*
 * Provides the ProvidedEffectsHelper for the venue-area legend screen, using the default helper
 * keyed on the VenueAreaLegendProvidedEffects class together with the crash reporter and logger.
 */
package com.galrotro.event.di

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.venueareas.presentation.legend.VenueAreaLegendProvidedEffects

import com.galrotro.oolong.core.effects.DefaultProvidedEffectsHelper
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.Provides

public interface EventDagger_VenueAreaLegendProvidedEffectsHelperModule {

    public companion object {
        /**
         * Placed in the companion so the interface module needs no instance.
         */
        @Provides
        internal fun provideVenueAreaLegendProvidedEffects(
            crashReporter: CrashReporter,
            logger: Logger,
        ): ProvidedEffectsHelper<VenueAreaLegendProvidedEffects> =
            DefaultProvidedEffectsHelper(VenueAreaLegendProvidedEffects::class.java, crashReporter, logger)
    }
}

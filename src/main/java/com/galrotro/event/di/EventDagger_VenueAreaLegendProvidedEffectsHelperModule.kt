package com.galrotro.event.di

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.venueareas.presentation.legend.VenueAreaLegendProvidedEffects

import dev.zacsweers.metro.Provides

public interface EventDagger_VenueAreaLegendProvidedEffectsHelperModule {

    public companion object {
        /**
         * Builds the legend's provided effects from the crash reporter and logger, so the screen
         * gets them from the graph.
         */
        @Provides
        public fun provideVenueAreaLegendProvidedEffects(
            crashReporter: CrashReporter,
            logger: Logger,
        ): VenueAreaLegendProvidedEffects = VenueAreaLegendProvidedEffects(crashReporter, logger)
    }
}

/*
 * Contributes two bindings to the Metro graph: the PartiesApi built with Retrofit from the
 * essential API factory, and an effects helper typed to the guest-claim provided effects. Each
 * dependency they take comes from the graph itself.
 */
package com.galrotro.parties.di

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.oolong.core.effects.DefaultProvidedEffectsHelper
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.networking.di.factory.withMockTicketsApiSupport
import com.galrotro.parties.data.api.PartiesApi
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimProvidedEffects

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

@BindingContainer
public class PartiesModule {
    @Provides
    private fun providesPartiesApi(factory: SgApiFactory.Essential, isDevelopmentFlagEnabled: IsDevelopmentFlagEnabledLogic): PartiesApi {
        // The factory returned by withMockTicketsApiSupport, which receives the development-flag
        // logic, must be a RetrofitApiFactory for this cast to succeed; its retrofit instance then
        // creates the PartiesApi implementation.
        return (factory.withMockTicketsApiSupport(isDevelopmentFlagEnabled) as RetrofitApiFactory).retrofit.create(PartiesApi::class.java)
    }

    @Provides
    private fun provideProvidedEffectsHelper(
        crashReporter: CrashReporter,
        logger: Logger,
    ): ProvidedEffectsHelper<PartiesGuestClaimProvidedEffects> {
        // The helper is keyed by the guest-claim effects class token and receives the crash
        // reporter and logger.
        return DefaultProvidedEffectsHelper(PartiesGuestClaimProvidedEffects::class.java, crashReporter, logger)
    }
}

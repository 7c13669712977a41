/*
 * Supplies the auth feature's ProvidedEffectsHelper, built from the crash reporter and logger. The
 * module is internal and not contributed to any scope, so a graph must include it explicitly.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.effect.AuthProvidedEffects
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.oolong.core.effects.DefaultProvidedEffectsHelper
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

@BindingContainer
internal class AuthFeatureModule {
    @Provides
    fun provideProvidedEffectsHelper(
        crashReporter: CrashReporter,
        logger: Logger,
    ): ProvidedEffectsHelper<AuthProvidedEffects> =
        DefaultProvidedEffectsHelper(AuthProvidedEffects::class.java, crashReporter, logger)
}

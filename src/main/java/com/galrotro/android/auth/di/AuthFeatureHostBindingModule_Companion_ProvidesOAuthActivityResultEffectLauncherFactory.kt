/*
 * Dagger factory for the launcher binding. It stores Providers for the effect factory and contract
 * and resolves them only inside get. It passes the results to AuthFeatureHostBindingModule's
 * companion method and rejects a null result.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.activityresult_effects.ActivityResultEffectFactory
import com.galrotro.android.auth.view.OAuthActivityResultEffectLauncher
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class AuthFeatureHostBindingModule_Companion_ProvidesOAuthActivityResultEffectLauncherFactory(
    private val activityResultEffectFactory: Provider<ActivityResultEffectFactory>,
    private val contract: Provider<OAuthActivityResultEffectLauncher.Contract>,
) : Factory<OAuthActivityResultEffectLauncher> {
    /**
     * Resolves activityResultEffectFactory first, then contract. Nothing is cached, so each get
     * builds a new launcher.
     */
    override fun `get`(): OAuthActivityResultEffectLauncher = Companion.providesOAuthActivityResultEffectLauncher(activityResultEffectFactory.get(), contract.get())

    public companion object {
        // Only wraps the two providers; no dependency is resolved until get runs.
        @JvmStatic
        public fun create(
            activityResultEffectFactory: Provider<ActivityResultEffectFactory>,
            contract: Provider<OAuthActivityResultEffectLauncher.Contract>,
        ): AuthFeatureHostBindingModule_Companion_ProvidesOAuthActivityResultEffectLauncherFactory =
            AuthFeatureHostBindingModule_Companion_ProvidesOAuthActivityResultEffectLauncherFactory(activityResultEffectFactory, contract)

        // Can be called directly with already resolved values. Throws NullPointerException if the
        // module method yields null.
        @JvmStatic
        public fun providesOAuthActivityResultEffectLauncher(
            activityResultEffectFactory: ActivityResultEffectFactory,
            contract: OAuthActivityResultEffectLauncher.Contract,
        ): OAuthActivityResultEffectLauncher =
            Preconditions.checkNotNullFromProvides(AuthFeatureHostBindingModule.Companion.providesOAuthActivityResultEffectLauncher(activityResultEffectFactory, contract))
    }
}

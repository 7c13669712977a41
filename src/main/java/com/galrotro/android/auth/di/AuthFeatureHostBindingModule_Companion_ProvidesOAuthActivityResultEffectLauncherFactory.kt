package com.galrotro.android.auth.di

import com.galrotro.android.auth.view.OAuthActivityResultEffectLauncher
import dagger.internal.Factory
import dagger.internal.Preconditions

public class AuthFeatureHostBindingModule_Companion_ProvidesOAuthActivityResultEffectLauncherFactory : Factory<OAuthActivityResultEffectLauncher> {
    /**
     * Delegates to the companion on every call, so each get() yields a new launcher.
     */
    override fun `get`(): OAuthActivityResultEffectLauncher = Companion.providesOAuthActivityResultEffectLauncher()

    public companion object {
        @JvmStatic
        public fun create(): AuthFeatureHostBindingModule_Companion_ProvidesOAuthActivityResultEffectLauncherFactory =
            AuthFeatureHostBindingModule_Companion_ProvidesOAuthActivityResultEffectLauncherFactory()

        // A null from the provider method throws here instead of reaching the injection site.
        @JvmStatic
        public fun providesOAuthActivityResultEffectLauncher(): OAuthActivityResultEffectLauncher =
            Preconditions.checkNotNullFromProvides(AuthFeatureHostBindingModule.Companion.providesOAuthActivityResultEffectLauncher())
    }
}

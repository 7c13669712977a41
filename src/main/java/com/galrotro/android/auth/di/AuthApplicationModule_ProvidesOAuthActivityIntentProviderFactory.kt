/*
 * Dagger factory that yields the module's OAuthActivityIntentProvider. It keeps no instance, so
 * every get calls the module method again and may return a different object.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.view.OAuthActivityIntentProvider
import dagger.internal.Factory
import dagger.internal.Preconditions

public class AuthApplicationModule_ProvidesOAuthActivityIntentProviderFactory(
    private val module: AuthApplicationModule,
) : Factory<OAuthActivityIntentProvider> {
    override fun `get`(): OAuthActivityIntentProvider = Companion.providesOAuthActivityIntentProvider(module)

    public companion object {
        @JvmStatic
        public fun create(module: AuthApplicationModule): AuthApplicationModule_ProvidesOAuthActivityIntentProviderFactory =
            AuthApplicationModule_ProvidesOAuthActivityIntentProviderFactory(module)

        // checkNotNullFromProvides throws NullPointerException if the module method returns null;
        // otherwise it passes the value through unchanged.
        @JvmStatic
        public fun providesOAuthActivityIntentProvider(module: AuthApplicationModule): OAuthActivityIntentProvider =
            Preconditions.checkNotNullFromProvides(module.providesOAuthActivityIntentProvider())
    }
}

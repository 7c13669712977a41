/*
 * Dagger Factory typed to AuthUserEffects; warnings are suppressed, and its expression-bodied
 * get() throws NullPointerException.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.effect.AuthUserEffects
import dagger.internal.Factory

@Suppress(
    "UNCHECKED_CAST",
    "RedundantVisibilityModifier",
)
public class AuthApplicationModule_ProvideAuthEffectsFactory : Factory<AuthUserEffects> {
    override fun get(): AuthUserEffects = throw NullPointerException()

    public companion object
}

/*
 * Exposes AuthRegistrationUpdateReducer.Impl as a Provider by delegating each request to an
 * injected Provider of that type.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.reducers.update.AuthRegistrationUpdateReducer

import dev.zacsweers.metro.Provider

@Deprecated(message = "This is internal api and subject to change.")
internal class `AuthFeatureBindingModule$Companion$ProvideRegistrationUpdateReducerMetroFactory`(
    @JvmField public val impl: Provider<AuthRegistrationUpdateReducer.Impl>,
) : Provider<AuthRegistrationUpdateReducer.Impl> {
    /**
     * Forwards to impl on every call, so any scoping or caching is handled by that provider.
     */
    override fun invoke(): AuthRegistrationUpdateReducer.Impl = impl()
}

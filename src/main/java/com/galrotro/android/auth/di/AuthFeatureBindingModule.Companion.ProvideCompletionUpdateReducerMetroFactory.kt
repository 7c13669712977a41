/*
 * Exposes AuthCompletionUpdateReducer.Impl as a Provider by delegating to an injected Provider of
 * the same type.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.reducers.update.AuthCompletionUpdateReducer

import dev.zacsweers.metro.Provider

@Deprecated(message = "This is internal api and subject to change.")
internal class `AuthFeatureBindingModule$Companion$ProvideCompletionUpdateReducerMetroFactory`(
    @JvmField public val impl: Provider<AuthCompletionUpdateReducer.Impl>,
) : Provider<AuthCompletionUpdateReducer.Impl> {
    /**
     * Forwards to impl on every call and keeps nothing, so any reuse of instances depends on that
     * provider.
     */
    override fun invoke(): AuthCompletionUpdateReducer.Impl = impl()
}

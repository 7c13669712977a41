/*
 * Exposes AuthPasswordUpdateReducer.Impl as a Provider by delegating to an injected Provider of
 * the same type.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.reducers.update.AuthPasswordUpdateReducer

import dev.zacsweers.metro.Provider

@Deprecated(message = "This is internal api and subject to change.")
internal class `AuthFeatureBindingModule$Companion$ProvidePasswordUpdateReducerMetroFactory`(
    @JvmField public val impl: Provider<AuthPasswordUpdateReducer.Impl>,
) : Provider<AuthPasswordUpdateReducer.Impl> {
    /**
     * Keeps no instance of its own, so any reuse of instances comes only from impl.
     */
    override fun invoke(): AuthPasswordUpdateReducer.Impl = impl()
}

package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.reducers.update.AuthPasswordUpdateReducer

import dev.zacsweers.metro.Provider

@Deprecated(message = "This is internal api and subject to change.")
public class `AuthFeatureBindingModule$Companion$ProvidePasswordUpdateReducerMetroFactory`(
    @JvmField public val impl: AuthPasswordUpdateReducer.Impl.MetroFactory,
) : Provider<AuthPasswordUpdateReducer.Impl> {
    /**
     * Calling this invokes impl every time; this wrapper neither caches nor scopes the result.
     */
    override fun invoke(): AuthPasswordUpdateReducer.Impl = impl()
}

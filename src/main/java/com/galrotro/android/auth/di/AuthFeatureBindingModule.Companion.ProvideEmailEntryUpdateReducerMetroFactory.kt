/*
 * Exposes AuthEmailEntryUpdateReducer.Impl as a Provider by delegating to an injected Provider of
 * the same type.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.reducers.update.AuthEmailEntryUpdateReducer

import dev.zacsweers.metro.Provider

@Deprecated(message = "This is internal api and subject to change.")
internal class `AuthFeatureBindingModule$Companion$ProvideEmailEntryUpdateReducerMetroFactory`(
    @JvmField public val impl: Provider<AuthEmailEntryUpdateReducer.Impl>,
) : Provider<AuthEmailEntryUpdateReducer.Impl> {
    /**
     * Holds no instance of its own, so any caching or scoping comes only from impl.
     */
    override fun invoke(): AuthEmailEntryUpdateReducer.Impl = impl()
}

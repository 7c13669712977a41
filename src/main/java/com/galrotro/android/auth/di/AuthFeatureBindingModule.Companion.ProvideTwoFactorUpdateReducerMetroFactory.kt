/*
 * Exposes AuthTwoFactorUpdateReducer.Impl as a Provider by delegating to an injected Provider of
 * the same type.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.reducers.update.AuthTwoFactorUpdateReducer

import dev.zacsweers.metro.Provider

@Deprecated(message = "This is internal api and subject to change.")
internal class `AuthFeatureBindingModule$Companion$ProvideTwoFactorUpdateReducerMetroFactory`(
    @JvmField public val impl: Provider<AuthTwoFactorUpdateReducer.Impl>,
) : Provider<AuthTwoFactorUpdateReducer.Impl> {
    /**
     * Holds no instance itself, so whether calls share one instance is decided by impl.
     */
    override fun invoke(): AuthTwoFactorUpdateReducer.Impl = impl()
}

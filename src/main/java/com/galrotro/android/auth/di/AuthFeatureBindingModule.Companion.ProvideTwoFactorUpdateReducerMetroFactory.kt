package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.reducers.update.AuthTwoFactorUpdateReducer

import dev.zacsweers.metro.Provider

@Deprecated(message = "This is internal api and subject to change.")
public class `AuthFeatureBindingModule$Companion$ProvideTwoFactorUpdateReducerMetroFactory`(
    @JvmField public val impl: AuthTwoFactorUpdateReducer.Impl.MetroFactory,
) : Provider<AuthTwoFactorUpdateReducer.Impl> {
    /**
     * Forwards each call to impl; this provider keeps nothing between invocations.
     */
    override fun invoke(): AuthTwoFactorUpdateReducer.Impl = impl()
}

/*
 * Supplies TwoFactorAuthViewReducer.Impl through Metro's Provider interface and takes no
 * constructor arguments.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.props.TwoFactorAuthViewReducer

import dev.zacsweers.metro.Provider

@Deprecated(message = "This is internal api and subject to change.")
internal class `AuthFeatureBindingModule$Companion$ProvideTwoFactorAuthViewReducerMetroFactory` : Provider<TwoFactorAuthViewReducer.Impl> {
    /**
     * Each invocation constructs a new instance, and none is cached between calls.
     */
    override fun invoke(): TwoFactorAuthViewReducer.Impl = TwoFactorAuthViewReducer.Impl()
}

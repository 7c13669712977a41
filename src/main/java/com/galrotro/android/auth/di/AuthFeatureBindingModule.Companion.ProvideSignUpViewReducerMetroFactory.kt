/*
 * Supplies SignUpViewReducer.Impl through Metro's Provider interface and needs no injected
 * dependencies.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.props.SignUpViewReducer

import dev.zacsweers.metro.Provider

@Deprecated(message = "This is internal api and subject to change.")
internal class `AuthFeatureBindingModule$Companion$ProvideSignUpViewReducerMetroFactory` : Provider<SignUpViewReducer.Impl> {
    /**
     * Each call runs the constructor, so every request gets a fresh instance.
     */
    override fun invoke(): SignUpViewReducer.Impl = SignUpViewReducer.Impl()
}

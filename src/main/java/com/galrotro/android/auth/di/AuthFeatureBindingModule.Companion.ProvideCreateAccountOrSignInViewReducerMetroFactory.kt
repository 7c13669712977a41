/*
 * Supplies CreateAccountOrSignInViewReducer.Impl through Metro's Provider interface and takes no
 * constructor arguments.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.props.CreateAccountOrSignInViewReducer

import dev.zacsweers.metro.Provider

@Deprecated(message = "This is internal api and subject to change.")
public class `AuthFeatureBindingModule$Companion$ProvideCreateAccountOrSignInViewReducerMetroFactory` : Provider<CreateAccountOrSignInViewReducer.Impl> {
    /**
     * Each invocation constructs a new instance, and none is cached between calls.
     */
    override fun invoke(): CreateAccountOrSignInViewReducer.Impl = CreateAccountOrSignInViewReducer.Impl()
}

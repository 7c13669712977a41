/*
 * Supplies PasswordLoginViewReducer.Impl through Metro's Provider interface and takes no
 * constructor arguments.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.props.PasswordLoginViewReducer

import dev.zacsweers.metro.Provider

@Deprecated(message = "This is internal api and subject to change.")
public class `AuthFeatureBindingModule$Companion$ProvidePasswordLoginViewReducerMetroFactory` : Provider<PasswordLoginViewReducer.Impl> {
    /**
     * Each invocation constructs a new instance, and nothing is kept between calls.
     */
    override fun invoke(): PasswordLoginViewReducer.Impl = PasswordLoginViewReducer.Impl()
}

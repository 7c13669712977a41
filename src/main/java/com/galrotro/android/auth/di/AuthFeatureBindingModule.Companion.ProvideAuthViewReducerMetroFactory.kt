/*
 * Supplies AuthViewReducer.Impl to the Metro dependency graph by forwarding every request to the
 * wrapped MetroFactory.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.props.AuthViewReducer

import dev.zacsweers.metro.Provider

@Deprecated(message = "This is internal api and subject to change.")
internal class `AuthFeatureBindingModule$Companion$ProvideAuthViewReducerMetroFactory`(
    @JvmField public val impl: AuthViewReducer.Impl.MetroFactory,
) : Provider<AuthViewReducer.Impl> {
    /**
     * No caching happens here, so whether instances are reused is decided by impl.
     */
    override fun invoke(): AuthViewReducer.Impl = impl()
}

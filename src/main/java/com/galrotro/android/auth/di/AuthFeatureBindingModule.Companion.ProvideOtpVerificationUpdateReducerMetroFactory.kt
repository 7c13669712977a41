/*
 * Exposes AuthOtpVerificationUpdateReducer.Impl as a Provider by delegating each request to an
 * injected Provider of that type.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.reducers.update.AuthOtpVerificationUpdateReducer

import dev.zacsweers.metro.Provider

@Deprecated(message = "This is internal api and subject to change.")
internal class `AuthFeatureBindingModule$Companion$ProvideOtpVerificationUpdateReducerMetroFactory`(
    @JvmField public val impl: Provider<AuthOtpVerificationUpdateReducer.Impl>,
) : Provider<AuthOtpVerificationUpdateReducer.Impl> {
    /**
     * Forwards directly to impl on every call, so whether the same instance comes back is decided
     * there.
     */
    override fun invoke(): AuthOtpVerificationUpdateReducer.Impl = impl()
}

/*
 * Supplies OtpVerificationViewReducer.Impl through Metro's Provider interface and needs no
 * injected dependencies.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.props.OtpVerificationViewReducer

import dev.zacsweers.metro.Provider

@Deprecated(message = "This is internal api and subject to change.")
public class `AuthFeatureBindingModule$Companion$ProvideOtpVerificationViewReducerMetroFactory` : Provider<OtpVerificationViewReducer.Impl> {
    /**
     * Each call runs the constructor, so repeated requests get separate instances.
     */
    override fun invoke(): OtpVerificationViewReducer.Impl = OtpVerificationViewReducer.Impl()
}

/*
 * Declares a Dagger Factory keyed by OtpVerificationViewReducer, so only an injection point asking
 * for exactly that type resolves to this binding.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.props.OtpVerificationViewReducer
import dagger.internal.Factory

public class AuthFeatureBindingModule_Companion_ProvideOtpVerificationViewReducerFactory : Factory<OtpVerificationViewReducer> {
    override fun get(): OtpVerificationViewReducer { throw NullPointerException() }

    public companion object {

    }
}

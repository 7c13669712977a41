package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.reducers.update.AuthOtpVerificationUpdateReducer
import dagger.internal.Factory

/**
 * Dagger factory for the AuthOtpVerificationUpdateReducer binding, keyed by that exact type.
 */
internal class AuthFeatureBindingModule_Companion_ProvideOtpVerificationUpdateReducerFactory :
    Factory<AuthOtpVerificationUpdateReducer> {
    override fun get(): AuthOtpVerificationUpdateReducer { throw NullPointerException() }

    public companion object {

    }
}

package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.smsauth.reducers.update.SmsAuthOtpVerificationUpdateReducer
import dagger.internal.Factory

/**
 * Dagger factory for the SmsAuthOtpVerificationUpdateReducer binding, keyed by that exact type.
 */
public class AuthFeatureBindingModule_Companion_ProvideOtpVerificationUpdateReducerFactory :
    Factory<SmsAuthOtpVerificationUpdateReducer> {
    override fun get(): SmsAuthOtpVerificationUpdateReducer { throw NullPointerException() }

    public companion object {

    }
}

package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.smsauth.reducers.update.SmsAuthRegistrationUpdateReducer
import dagger.internal.Factory

/**
 * Dagger factory for the SmsAuthRegistrationUpdateReducer binding, keyed by that exact type.
 */
public class AuthFeatureBindingModule_Companion_ProvideRegistrationUpdateReducerFactory : Factory<SmsAuthRegistrationUpdateReducer> {
    override fun get(): SmsAuthRegistrationUpdateReducer { throw NullPointerException() }

    public companion object {

    }
}

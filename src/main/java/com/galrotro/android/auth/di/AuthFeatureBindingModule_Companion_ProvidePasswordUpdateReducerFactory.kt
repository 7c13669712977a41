package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.smsauth.reducers.update.SmsAuthPasswordUpdateReducer
import dagger.internal.Factory

/**
 * Dagger factory for the SmsAuthPasswordUpdateReducer binding, keyed by that exact type.
 */
public class AuthFeatureBindingModule_Companion_ProvidePasswordUpdateReducerFactory : Factory<SmsAuthPasswordUpdateReducer> {
    override fun get(): SmsAuthPasswordUpdateReducer { throw NullPointerException() }

    public companion object {

    }
}

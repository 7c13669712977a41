package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.smsauth.reducers.update.SmsAuthTwoFactorUpdateReducer
import dagger.internal.Factory

/**
 * Dagger factory for the SmsAuthTwoFactorUpdateReducer binding, keyed by that exact type.
 */
public class AuthFeatureBindingModule_Companion_ProvideTwoFactorUpdateReducerFactory : Factory<SmsAuthTwoFactorUpdateReducer> {
    override fun get(): SmsAuthTwoFactorUpdateReducer { throw NullPointerException() }

    public companion object {

    }
}

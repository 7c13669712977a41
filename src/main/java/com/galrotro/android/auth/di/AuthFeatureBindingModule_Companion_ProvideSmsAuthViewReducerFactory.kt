package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.smsauth.props.SmsAuthViewReducer
import dagger.internal.Factory

/**
 * Dagger factory for the SmsAuthViewReducer binding, keyed by that exact type.
 */
public class AuthFeatureBindingModule_Companion_ProvideSmsAuthViewReducerFactory : Factory<SmsAuthViewReducer> {
    override fun get(): SmsAuthViewReducer { throw NullPointerException() }

    public companion object {

    }
}

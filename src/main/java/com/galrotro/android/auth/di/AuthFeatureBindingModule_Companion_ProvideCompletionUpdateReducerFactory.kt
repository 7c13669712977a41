package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.smsauth.reducers.update.SmsAuthCompletionUpdateReducer
import dagger.internal.Factory

/**
 * Dagger factory for the SmsAuthCompletionUpdateReducer binding, keyed by that exact type.
 */
public class AuthFeatureBindingModule_Companion_ProvideCompletionUpdateReducerFactory : Factory<SmsAuthCompletionUpdateReducer> {
    override fun get(): SmsAuthCompletionUpdateReducer { throw NullPointerException() }

    public companion object {

    }
}

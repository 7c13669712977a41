package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.smsauth.reducers.update.SmsAuthEmailEntryUpdateReducer
import dagger.internal.Factory

/**
 * Dagger factory for the SmsAuthEmailEntryUpdateReducer binding, keyed by that exact type.
 */
public class AuthFeatureBindingModule_Companion_ProvideEmailEntryUpdateReducerFactory : Factory<SmsAuthEmailEntryUpdateReducer> {
    override fun get(): SmsAuthEmailEntryUpdateReducer { throw NullPointerException() }

    public companion object {

    }
}

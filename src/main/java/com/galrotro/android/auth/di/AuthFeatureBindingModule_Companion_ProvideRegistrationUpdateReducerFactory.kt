package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.reducers.update.AuthRegistrationUpdateReducer
import dagger.internal.Factory

/**
 * Dagger factory for the AuthRegistrationUpdateReducer binding, keyed by that exact type.
 */
internal class AuthFeatureBindingModule_Companion_ProvideRegistrationUpdateReducerFactory : Factory<AuthRegistrationUpdateReducer> {
    override fun get(): AuthRegistrationUpdateReducer { throw NullPointerException() }

    public companion object {

    }
}

package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.reducers.update.AuthPasswordUpdateReducer
import dagger.internal.Factory

/**
 * Dagger factory for the AuthPasswordUpdateReducer binding, keyed by that exact type.
 */
internal class AuthFeatureBindingModule_Companion_ProvidePasswordUpdateReducerFactory : Factory<AuthPasswordUpdateReducer> {
    override fun get(): AuthPasswordUpdateReducer { throw NullPointerException() }

    public companion object {

    }
}

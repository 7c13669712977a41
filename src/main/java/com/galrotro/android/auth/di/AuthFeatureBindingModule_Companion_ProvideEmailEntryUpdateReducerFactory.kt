package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.reducers.update.AuthEmailEntryUpdateReducer
import dagger.internal.Factory

/**
 * Dagger factory for the AuthEmailEntryUpdateReducer binding, keyed by that exact type.
 */
internal class AuthFeatureBindingModule_Companion_ProvideEmailEntryUpdateReducerFactory : Factory<AuthEmailEntryUpdateReducer> {
    override fun get(): AuthEmailEntryUpdateReducer { throw NullPointerException() }

    public companion object {

    }
}

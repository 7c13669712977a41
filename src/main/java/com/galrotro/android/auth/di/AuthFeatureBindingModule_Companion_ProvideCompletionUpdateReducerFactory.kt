package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.reducers.update.AuthCompletionUpdateReducer
import dagger.internal.Factory

/**
 * Dagger factory for the AuthCompletionUpdateReducer binding, keyed by that exact type.
 */
internal class AuthFeatureBindingModule_Companion_ProvideCompletionUpdateReducerFactory : Factory<AuthCompletionUpdateReducer> {
    override fun get(): AuthCompletionUpdateReducer { throw NullPointerException() }

    public companion object {

    }
}

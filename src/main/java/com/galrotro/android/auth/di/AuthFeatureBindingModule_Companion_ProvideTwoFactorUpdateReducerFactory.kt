package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.reducers.update.AuthTwoFactorUpdateReducer
import dagger.internal.Factory

/**
 * Dagger factory for the AuthTwoFactorUpdateReducer binding, keyed by that exact type.
 */
internal class AuthFeatureBindingModule_Companion_ProvideTwoFactorUpdateReducerFactory : Factory<AuthTwoFactorUpdateReducer> {
    override fun get(): AuthTwoFactorUpdateReducer { throw NullPointerException() }

    public companion object {

    }
}

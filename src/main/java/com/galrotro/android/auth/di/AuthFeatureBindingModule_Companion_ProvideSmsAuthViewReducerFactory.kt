package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.props.AuthViewReducer
import dagger.internal.Factory

/**
 * Dagger factory for the AuthViewReducer binding, keyed by that exact type.
 */
public class AuthFeatureBindingModule_Companion_ProvideSmsAuthViewReducerFactory : Factory<AuthViewReducer> {
    override fun get(): AuthViewReducer { throw NullPointerException() }

    public companion object {

    }
}

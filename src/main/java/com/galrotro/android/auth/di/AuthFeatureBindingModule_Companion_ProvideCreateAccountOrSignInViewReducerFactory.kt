/*
 * Declares a Dagger Factory whose type argument, CreateAccountOrSignInViewReducer, is the exact
 * key an injection point must request to use this binding.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.props.CreateAccountOrSignInViewReducer
import dagger.internal.Factory

public class AuthFeatureBindingModule_Companion_ProvideCreateAccountOrSignInViewReducerFactory : Factory<CreateAccountOrSignInViewReducer> {
    override fun get(): CreateAccountOrSignInViewReducer { throw NullPointerException() }

    public companion object {

    }
}

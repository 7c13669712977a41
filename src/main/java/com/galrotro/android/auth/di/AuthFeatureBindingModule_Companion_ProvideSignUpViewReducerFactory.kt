/*
 * Declares an internal Dagger Factory keyed by SignUpViewReducer, so it is visible only inside
 * this module and binds exactly that type.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.props.SignUpViewReducer
import dagger.internal.Factory

internal class AuthFeatureBindingModule_Companion_ProvideSignUpViewReducerFactory : Factory<SignUpViewReducer> {
    override fun get(): SignUpViewReducer { throw NullPointerException() }

    public companion object {

    }
}

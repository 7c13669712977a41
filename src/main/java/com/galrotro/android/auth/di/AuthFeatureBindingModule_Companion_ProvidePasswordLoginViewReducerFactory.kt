/*
 * Declares a Dagger Factory keyed by PasswordLoginViewReducer, so only an injection point asking
 * for exactly that type resolves to this binding.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.props.PasswordLoginViewReducer
import dagger.internal.Factory

public class AuthFeatureBindingModule_Companion_ProvidePasswordLoginViewReducerFactory : Factory<PasswordLoginViewReducer> {
    override fun get(): PasswordLoginViewReducer { throw NullPointerException() }

    public companion object {

    }
}

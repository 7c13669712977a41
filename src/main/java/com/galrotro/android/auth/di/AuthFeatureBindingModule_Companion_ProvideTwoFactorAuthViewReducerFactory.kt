/*
 * Declares an internal Dagger Factory keyed by TwoFactorAuthViewReducer, so it is visible only
 * inside this module and binds exactly that type.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.props.TwoFactorAuthViewReducer
import dagger.internal.Factory

internal class AuthFeatureBindingModule_Companion_ProvideTwoFactorAuthViewReducerFactory : Factory<TwoFactorAuthViewReducer> {
    override fun get(): TwoFactorAuthViewReducer { throw NullPointerException() }

    public companion object {

    }
}

package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.AuthModel
import com.galrotro.android.auth.presentation.AuthProps
import com.galrotro.android.auth.view.AuthFragment
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

/**
 * The four type arguments (AuthMessage, AuthModel, AuthProps, AuthFragment.AuthSavedState)
 * form the binding key, so an injection point must name all four exactly.
 */
public class AuthFragmentDagger_ProvideSmsRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<AuthMessage, AuthModel, AuthProps, AuthFragment.AuthSavedState>> {
    override fun get(): OolongRuntimeHelper<AuthMessage, AuthModel, AuthProps, AuthFragment.AuthSavedState> { throw NullPointerException() }

    public companion object {

    }
}

/*
 * A Dagger factory typed for the auth screen's Oolong runtime helper, whose get() throws
 * NullPointerException every time it is called.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.AuthModel
import com.galrotro.android.auth.presentation.AuthProps
import com.galrotro.android.auth.view.AuthFragment
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

class AuthOolongRuntimeHelper_Module_ProvideAuthOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<AuthMessage, AuthModel, AuthProps, AuthFragment.AuthSavedState>> {

    override fun get(): OolongRuntimeHelper<AuthMessage, AuthModel, AuthProps, AuthFragment.AuthSavedState> {
        throw NullPointerException()
    }

    companion object
}

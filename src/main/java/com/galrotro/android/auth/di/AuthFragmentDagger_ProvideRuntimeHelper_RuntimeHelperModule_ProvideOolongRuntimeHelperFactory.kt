/*
 * Declares the Dagger Factory typed to an OolongRuntimeHelper over the auth screen's message,
 * model, props and saved-state types. Those four generic parameters must line up with what
 * AuthFragment uses. The type is the link between that fragment and the Oolong runtime.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.auth.presentation.AuthModel
import com.galrotro.android.auth.presentation.AuthProps
import com.galrotro.android.auth.view.AuthFragment
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

/**
 * Dagger factory supplying the Oolong runtime helper for AuthFragment, which saves its state as
 * AuthFragment.AuthSavedState.
 */
public class AuthFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory : Factory<OolongRuntimeHelper<AuthMessage, AuthModel, AuthProps, AuthFragment.AuthSavedState>> {
  override fun `get`(): OolongRuntimeHelper<AuthMessage, AuthModel, AuthProps, AuthFragment.AuthSavedState> = throw
      NullPointerException()

  public companion object
}

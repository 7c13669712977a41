/*
 * Declares a Dagger factory whose type promises a ProvidedEffectsHelper for
 * UserEditProvidedEffects. It takes no constructor arguments, and its companion object declares no
 * members.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.presentation.useredit.UserEditProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dagger.internal.Factory

public class AccountDagger_UserEditProvidedEffectsHelperModule_ProvideUserEditProvidedEffectsFactory :
    Factory<ProvidedEffectsHelper<UserEditProvidedEffects>> {
  override fun get(): ProvidedEffectsHelper<UserEditProvidedEffects> {
    throw NullPointerException()
  }

  public companion object
}

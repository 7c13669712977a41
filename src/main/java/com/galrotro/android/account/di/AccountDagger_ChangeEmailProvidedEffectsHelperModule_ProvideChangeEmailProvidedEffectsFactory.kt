/*
 * Declares a Dagger Factory whose get() is typed to return a ProvidedEffectsHelper over
 * ChangeEmailProvidedEffects; it takes no constructor dependencies and its companion object is
 * empty.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.presentation.changeemail.ChangeEmailProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

import dagger.internal.Factory

public class AccountDagger_ChangeEmailProvidedEffectsHelperModule_ProvideChangeEmailProvidedEffectsFactory :
    Factory<ProvidedEffectsHelper<ChangeEmailProvidedEffects>> {
  override fun get(): ProvidedEffectsHelper<ChangeEmailProvidedEffects> {
    throw NullPointerException()
  }

  public companion object
}

/*
 * Declares a Dagger Factory whose get() is typed to return a ProvidedEffectsHelper over
 * ChangePhoneProvidedEffects; it takes no constructor dependencies and its companion object is
 * empty.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.presentation.changephone.ChangePhoneProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

import dagger.internal.Factory

public class AccountDagger_ChangePhoneProvidedEffectsHelperModule_ProvideChangePhoneProvidedEffectsFactory
    : Factory<ProvidedEffectsHelper<ChangePhoneProvidedEffects>> {
  override fun get(): ProvidedEffectsHelper<ChangePhoneProvidedEffects> {
    throw NullPointerException()
  }

  public companion object
}

/*
 * Declares a Dagger Factory whose get() is typed to return a ProvidedEffectsHelper over
 * ChangePasswordProvidedEffects; it needs no constructor dependencies, and its companion object
 * has no members.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.presentation.changepassword.ChangePasswordProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

import dagger.internal.Factory

public class AccountDagger_ChangePasswordProvidedEffectsHelperModule_ProvideChangePasswordProvidedEffectsFactory
    : Factory<ProvidedEffectsHelper<ChangePasswordProvidedEffects>> {
  override fun get(): ProvidedEffectsHelper<ChangePasswordProvidedEffects> {
    throw NullPointerException()
  }

  public companion object
}

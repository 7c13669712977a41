/*
 * Declares a Dagger Factory type for the ProvidedEffectsHelper of ChangePhoneProvidedEffects, with
 * no constructor parameters and an empty companion object.
 */
package com.galrotro.android.changephone.di

import com.galrotro.android.changephone.presentation.ChangePhoneProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

import dagger.internal.Factory

public class ChangePhoneDagger_ChangePhoneProvidedEffectsHelperModule_ProvideChangePhoneProvidedEffectsFactory : Factory<ProvidedEffectsHelper<ChangePhoneProvidedEffects>> {
  override public fun get(): ProvidedEffectsHelper<ChangePhoneProvidedEffects> = throw NullPointerException()

  public companion object
}

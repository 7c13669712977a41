/*
 * Dagger factory typed to supply a ProvidedEffectsHelper for SettingsProvidedEffects. Its get()
 * and static provide method both throw NullPointerException, and only create() returns a value, a
 * new factory instance, so any request for this binding through it fails.
 */
package com.galrotro.android.settings.di

import com.galrotro.android.settings.presentation.SettingsProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

import dagger.internal.Factory

public class SettingsDagger_SettingsProvidedEffectsHelperModule_ProvideSettingsProvidedEffectsFactory :
    Factory<ProvidedEffectsHelper<SettingsProvidedEffects>> {
  override fun get(): ProvidedEffectsHelper<SettingsProvidedEffects> = throw NullPointerException()

  public companion object {
    @JvmStatic
    public fun create(
      ): SettingsDagger_SettingsProvidedEffectsHelperModule_ProvideSettingsProvidedEffectsFactory =
        SettingsDagger_SettingsProvidedEffectsHelperModule_ProvideSettingsProvidedEffectsFactory()

    @JvmStatic
    public fun
        provideSettingsProvidedEffects(): ProvidedEffectsHelper<SettingsProvidedEffects> =
        throw NullPointerException()
  }
}

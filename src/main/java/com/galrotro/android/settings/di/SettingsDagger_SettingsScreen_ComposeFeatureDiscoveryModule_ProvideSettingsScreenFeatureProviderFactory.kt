/*
 * Dagger factory for the settings screen's compose feature provider. Its get() delegates to the
 * static method, which builds a new SettingsScreenComposeFeatureProvider named with
 * SettingsPresentation's fully qualified class name on every call.
 */
package com.galrotro.android.settings.di

import com.galrotro.android.settings.presentation.SettingsPresentation
import com.galrotro.di.feature.ComposeFeatureProvider

import dagger.internal.Factory

public class SettingsDagger_SettingsScreen_ComposeFeatureDiscoveryModule_ProvideSettingsScreenFeatureProviderFactory :
    Factory<ComposeFeatureProvider<*, *, *>> {
  override fun get(): ComposeFeatureProvider<*, *, *> = provideSettingsScreenFeatureProvider()

  public companion object {
    @JvmStatic
    public fun create(
      ): SettingsDagger_SettingsScreen_ComposeFeatureDiscoveryModule_ProvideSettingsScreenFeatureProviderFactory
        = SettingsDagger_SettingsScreen_ComposeFeatureDiscoveryModule_ProvideSettingsScreenFeatureProviderFactory()

    @JvmStatic
    public fun
        // The !! throws if Kotlin reports no qualified name, as happens for local or anonymous
        // classes.
        provideSettingsScreenFeatureProvider(): SettingsScreenComposeFeatureProvider =
        SettingsScreenComposeFeatureProvider(SettingsPresentation::class.qualifiedName!!)
  }
}

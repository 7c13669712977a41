/*
 * Anvil-contributed accessor for the SettingsScreen feature component;
 * SettingsScreenComposeFeatureProvider.provideComponent calls it.
 */
package com.galrotro.android.settings.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(scope = Any::class)
public interface SettingsDagger_SettingsScreen_FeatureComponentProvider {
  public fun provideSettingsDagger_SettingsScreen_FeatureComponent():
      SettingsDagger_SettingsScreen_FeatureComponent
}

/*
 * Dagger Factory typed to LocationPromptPreferences; it declares no fields or constructor inputs,
 * so get() relies on nothing injected and holds no state.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.utilities.preferences.LocationPromptPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesModule_ProvideLocationPromptPreferencesFactory implements Factory<LocationPromptPreferences> {
  @Override
  public final LocationPromptPreferences get() {
    throw null;
  }
}

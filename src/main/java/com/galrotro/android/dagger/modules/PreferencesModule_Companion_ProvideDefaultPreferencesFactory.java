/*
 * Dagger Factory for AppPreferences, declared with empty scope and qualifier metadata; it keeps no
 * state and accepts no constructor dependencies.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.utilities.preferences.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PreferencesModule_Companion_ProvideDefaultPreferencesFactory implements Factory<AppPreferences> {
  @Override
  public final AppPreferences get() {
    throw null;
  }
}

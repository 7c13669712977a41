/*
 * Dagger factory for LocationPreferences from the location controller package: components obtain
 * that type through get(), and the metadata annotations name no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.location.controller.LocationPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesModule_ProvidePreferencesLocationFactory implements Factory<LocationPreferences> {
  @Override
  public LocationPreferences get() {
    throw null;
  }
}

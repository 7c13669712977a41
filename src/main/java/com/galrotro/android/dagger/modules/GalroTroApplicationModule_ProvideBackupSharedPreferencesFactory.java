/*
 * One of several Dagger factories in this package typed to SharedPreferences; components reach
 * this binding through get(), and its annotations name no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvideBackupSharedPreferencesFactory implements Factory<SharedPreferences> {
  @Override
  public SharedPreferences get() {
    throw null;
  }
}

/*
 * Dagger Factory whose get() is typed to Preferences; it holds no fields, so nothing is injected
 * and instances are interchangeable.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.utilities.preferences.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PreferencesModule_Companion_ProvideBackupPreferencesFactory implements Factory<Preferences> {
  @Override
  public final Preferences get() {
    throw null;
  }
}

/*
 * Dagger Factory binding for the nested SettingsActivity.LegacyDependencies type, marked with
 * empty qualifier and scope metadata and holding no providers or state.
 */
package com.galrotro.android.ui.activities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingsActivity_LegacyDependencies_Factory implements Factory<SettingsActivity.LegacyDependencies> {
  @Override
  public SettingsActivity.LegacyDependencies get() {
    throw null;
  }
}

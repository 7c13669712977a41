/*
 * Dagger Factory binding for the nested GAEventActivity.LegacyDependencies type, marked with empty
 * qualifier and scope metadata and holding no providers.
 */
package com.galrotro.android.ui.activities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GAEventActivity_LegacyDependencies_Factory implements Factory<GAEventActivity.LegacyDependencies> {
  @Override
  public GAEventActivity.LegacyDependencies get() {
    throw null;
  }
}

/*
 * Dagger Factory for EventUserPreferences, annotated with Dagger's generated, scope and qualifier
 * metadata; it has no fields and its only member is get().
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.listings.core.EventUserPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UserPreferencesModule_ProvideEventUserPreferencesFactory implements Factory<EventUserPreferences> {
  @Override
  public final EventUserPreferences get() {
    throw null;
  }
}

/*
 * Dagger Factory for the concrete ActivityResultRegistryActivityResultManager type, kept apart
 * from the factory for the ActivityResultManager interface so the concrete class can be requested
 * directly. get() is its only method, and it keeps no state.
 */
package com.galrotro.android.anvil.activity;

import com.galrotro.android.activityresult_effects.ActivityResultRegistryActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityResultRegistryModule_ProvideActivityResultRegistryActivityResultManagerFactory implements Factory<ActivityResultRegistryActivityResultManager> {
  @Override
  public ActivityResultRegistryActivityResultManager get() {
    throw null;
  }
}

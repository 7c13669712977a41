/*
 * Binds ActivityResultManager for Dagger: a component that holds this Factory calls get() whenever
 * a dependent asks for the manager interface. The scope and qualifier annotations are left without
 * arguments.
 */
package com.galrotro.android.anvil.activity;

import com.galrotro.android.activityresult_effects.ActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityResultRegistryModule_ProvideActivityResultManagerFactory implements Factory<ActivityResultManager> {
  @Override
  public ActivityResultManager get() {
    throw null;
  }
}

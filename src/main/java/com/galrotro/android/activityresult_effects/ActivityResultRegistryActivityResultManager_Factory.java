/*
 * Registers ActivityResultRegistryActivityResultManager with Dagger as a Factory that components
 * call through get(); its empty qualifier and scope metadata mark the binding as unqualified and
 * unscoped.
 */
package com.galrotro.android.activityresult_effects;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActivityResultRegistryActivityResultManager_Factory implements Factory<ActivityResultRegistryActivityResultManager> {
  @Override
  public ActivityResultRegistryActivityResultManager get() {
    throw null;
  }
}

/*
 * Dagger Factory for the bridge module's ResourcesHelper binding, the object a component calls
 * get() on to receive that helper.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.android.common.ResourcesHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideResourcesHelperFactory implements Factory<ResourcesHelper> {
  @Override
  public ResourcesHelper get() {
    throw null;
  }
}

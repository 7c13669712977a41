/*
 * Dagger factory for ResourcesHelper from the common package: a component calls get() for that
 * type, and the metadata annotations name no scope or qualifier.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.common.ResourcesHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvideResourcesHelperFactory implements Factory<ResourcesHelper> {
  @Override
  public ResourcesHelper get() {
    throw null;
  }
}

/*
 * Dagger factory for the BuildVersion domain type: a component calls get() when it needs that
 * type, and the metadata annotations carry no scope or qualifier names.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.domain.common.constraint.BuildVersion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvideBuildVersionFactory implements Factory<BuildVersion> {
  @Override
  public BuildVersion get() {
    throw null;
  }
}

/*
 * Supplies LegacyMapDataController from MapDataModule to Dagger; it is recorded as unscoped and
 * unqualified, so this factory keeps no shared instance.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.maps.LegacyMapDataController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapDataModule_ProvideLegacyMapDataControllerFactory implements Factory<LegacyMapDataController> {
  @Override
  public LegacyMapDataController get() {
    throw null;
  }
}

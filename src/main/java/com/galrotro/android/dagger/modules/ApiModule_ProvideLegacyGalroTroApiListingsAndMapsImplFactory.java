package com.galrotro.android.dagger.modules;

import com.galrotro.maps.LegacyGalroTroApiListingsAndMapsImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies LegacyGalroTroApiListingsAndMapsImpl to the graph. The binding is unscoped, so each
 * injection point may receive a separate instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiModule_ProvideLegacyGalroTroApiListingsAndMapsImplFactory implements Factory<LegacyGalroTroApiListingsAndMapsImpl> {
  @Override
  public LegacyGalroTroApiListingsAndMapsImpl get() {
    throw null;
  }
}

package com.galrotro.android.dagger.modules;

import com.galrotro.api.contract.GalroTroApiServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is for the nested VenueConfigService type, so only a request for exactly
 * GalroTroApiServices.VenueConfigService is satisfied by this factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_ProvideVenueConfigApiServiceFactory implements Factory<GalroTroApiServices.VenueConfigService> {
  @Override
  public GalroTroApiServices.VenueConfigService get() {
    throw null;
  }
}

/*
 * Dagger factory for the nested GalroTroApiServices.VenueService type, a key separate from the
 * other nested services; it is unqualified and unscoped.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.api.contract.GalroTroApiServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiServicesModule_ProvideVenueServiceFactory implements Factory<GalroTroApiServices.VenueService> {
  @Override
  public GalroTroApiServices.VenueService get() {
    throw null;
  }
}

package com.galrotro.android.dagger.modules;

import com.galrotro.api.contract.GalroTroApiServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is for the nested PerformerService type, a separate key from the other
 * GalroTroApiServices members.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiServicesModule_ProvidePerformerServiceFactory implements Factory<GalroTroApiServices.PerformerService> {
  @Override
  public GalroTroApiServices.PerformerService get() {
    throw null;
  }
}

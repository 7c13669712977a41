package com.galrotro.android.analytics;

import com.galrotro.api.contract.GalroTroApiServiceEventClick;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the GalroTroApiServiceEventClick binding. The empty metadata means injection
 * sites request it without a qualifier.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsModule_Companion_ProvideEventClickContractFactory implements Factory<GalroTroApiServiceEventClick> {
  @Override
  public GalroTroApiServiceEventClick get() {
    throw null;
  }
}

/*
 * Dagger-generated code: a component that needs this repository refers to this class as its
 * Factory binding and calls get on it when a dependency is requested.
 */
package com.galrotro.notification.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for GalroTroApiLinkedDevicesRepository; no scope or qualifier is recorded.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApiLinkedDevicesRepository_Factory implements Factory<GalroTroApiLinkedDevicesRepository> {
  @Override
  public GalroTroApiLinkedDevicesRepository get() {
    throw null;
  }
}

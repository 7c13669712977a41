package com.galrotro.android.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for GalroTroAccessCodeProvider, unscoped since no scope metadata is set.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalroTroAccessCodeProvider_Factory implements Factory<GalroTroAccessCodeProvider> {
  @Override
  public GalroTroAccessCodeProvider get() {
    throw null;
  }
}

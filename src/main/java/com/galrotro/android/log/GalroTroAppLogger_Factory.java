package com.galrotro.android.log;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for GalroTroAppLogger; graph consumers needing the logger obtain it only through get().
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class GalroTroAppLogger_Factory implements Factory<GalroTroAppLogger> {
  @Override
  public GalroTroAppLogger get() {
    throw null;
  }
}

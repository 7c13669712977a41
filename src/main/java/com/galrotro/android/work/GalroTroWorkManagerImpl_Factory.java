package com.galrotro.android.work;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified factory, so every get() call is a separate request for
 * GalroTroWorkManagerImpl.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalroTroWorkManagerImpl_Factory implements Factory<GalroTroWorkManagerImpl> {
  @Override
  public GalroTroWorkManagerImpl get() {
    throw null;
  }
}

package com.galrotro.android.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for FenbenorTracker; no qualifier or scope is recorded.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FenbenorTracker_Factory implements Factory<FenbenorTracker> {
  @Override
  public FenbenorTracker get() {
    throw null;
  }
}

package com.galrotro.android.trustsignals.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for VerifiedByGalroTroEffects, with no qualifier or scope metadata.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VerifiedByGalroTroEffects_Factory implements Factory<VerifiedByGalroTroEffects> {
  @Override
  public VerifiedByGalroTroEffects get() {
    throw null;
  }
}

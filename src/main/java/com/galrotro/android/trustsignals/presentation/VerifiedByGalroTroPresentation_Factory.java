package com.galrotro.android.trustsignals.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for VerifiedByGalroTroPresentation, with no qualifier or scope metadata.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VerifiedByGalroTroPresentation_Factory implements Factory<VerifiedByGalroTroPresentation> {
  @Override
  public VerifiedByGalroTroPresentation get() {
    throw null;
  }
}

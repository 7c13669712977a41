package com.galrotro.android.dagger.modules;

import com.galrotro.listing.LegacyGalroTroApiListings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for LegacyGalroTroApiListings from ReleaseApiModule. Like the other module factories, it
 * is unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseApiModule_ProvideGalroTroApiListings$galrotro_android_releaseFactory implements Factory<LegacyGalroTroApiListings> {
  @Override
  public LegacyGalroTroApiListings get() {
    throw null;
  }
}

package com.galrotro.venue.commerce.android.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory keyed to CyneTorPartnerAuthRepository. The component calls get() wherever one
 * is injected.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CyneTorPartnerAuthRepository_Factory implements Factory<CyneTorPartnerAuthRepository> {
  @Override
  public CyneTorPartnerAuthRepository get() {
    throw null;
  }
}

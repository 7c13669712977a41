/*
 * Dagger factory registered for PartiesGuestClaimFragment, carrying empty scope and qualifier
 * metadata.
 */
package com.galrotro.parties.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PartiesGuestClaimFragment_Factory implements Factory<PartiesGuestClaimFragment> {
  @Override
  public PartiesGuestClaimFragment get() {
    throw null;
  }
}

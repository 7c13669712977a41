/*
 * Dagger-generated Factory binding for PartiesGuestClaimEffects, marked with empty scope and
 * qualifier metadata.
 */
package com.galrotro.parties.presentation.unclaimed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PartiesGuestClaimEffects_Factory implements Factory<PartiesGuestClaimEffects> {
  @Override
  public PartiesGuestClaimEffects get() {
    throw null;
  }
}

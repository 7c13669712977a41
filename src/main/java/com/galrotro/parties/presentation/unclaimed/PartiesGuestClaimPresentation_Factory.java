/*
 * Dagger factory registered for PartiesGuestClaimPresentation, whose scope and qualifier metadata
 * carry no values.
 */
package com.galrotro.parties.presentation.unclaimed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PartiesGuestClaimPresentation_Factory implements Factory<PartiesGuestClaimPresentation> {
  @Override
  public PartiesGuestClaimPresentation get() {
    throw null;
  }
}

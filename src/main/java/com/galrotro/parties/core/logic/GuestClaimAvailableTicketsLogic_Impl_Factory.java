/*
 * Dagger factory registered for GuestClaimAvailableTicketsLogic.Impl; its empty scope and
 * qualifier metadata mark an unscoped, unqualified binding.
 */
package com.galrotro.parties.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuestClaimAvailableTicketsLogic_Impl_Factory implements Factory<GuestClaimAvailableTicketsLogic.Impl> {
  @Override
  public GuestClaimAvailableTicketsLogic.Impl get() {
    throw null;
  }
}

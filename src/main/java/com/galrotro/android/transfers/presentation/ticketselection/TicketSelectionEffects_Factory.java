/*
 * Dagger factory registered as a Factory<TicketSelectionEffects>; it has a no-argument constructor
 * and no fields, so get() has no injected state to draw on.
 */
package com.galrotro.android.transfers.presentation.ticketselection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TicketSelectionEffects_Factory implements Factory<TicketSelectionEffects> {
  public TicketSelectionEffects_Factory() {
  }

  @Override
  public TicketSelectionEffects get() {
    throw null;
  }
}

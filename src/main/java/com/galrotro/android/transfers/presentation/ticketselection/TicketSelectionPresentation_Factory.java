/*
 * Dagger factory typed as Factory<TicketSelectionPresentation>; its only constructor takes
 * nothing, and it keeps no providers or other state for get() to use.
 */
package com.galrotro.android.transfers.presentation.ticketselection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TicketSelectionPresentation_Factory implements Factory<TicketSelectionPresentation> {
  public TicketSelectionPresentation_Factory() {
  }

  @Override
  public TicketSelectionPresentation get() {
    throw null;
  }
}

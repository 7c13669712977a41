/*
 * Dagger Factory that binds the concrete EventTicketsTransferSellControllerImpl class itself, not
 * an interface, so injection sites receive the implementation type through get(); the metadata
 * annotations declare no scope or qualifier.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.galrotro.eventtickets.view.legacy.transfersell.EventTicketsTransferSellControllerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventTicketsLegacyModule_ProvideEventTicketsTransferSellControllerFactory implements Factory<EventTicketsTransferSellControllerImpl> {
  @Override
  public EventTicketsTransferSellControllerImpl get() {
    throw null;
  }
}

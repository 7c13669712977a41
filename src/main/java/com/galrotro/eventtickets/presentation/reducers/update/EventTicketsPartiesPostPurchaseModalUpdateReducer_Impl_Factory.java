/*
 * Dagger Factory declared for EventTicketsPartiesPostPurchaseModalUpdateReducer.Impl. It holds no
 * fields or providers, so get() draws on no other bindings and keeps no state between calls.
 */
package com.galrotro.eventtickets.presentation.reducers.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventTicketsPartiesPostPurchaseModalUpdateReducer_Impl_Factory implements Factory<EventTicketsPartiesPostPurchaseModalUpdateReducer.Impl> {
  @Override
  public EventTicketsPartiesPostPurchaseModalUpdateReducer.Impl get() {
    throw null;
  }
}

/*
 * Dagger-generated raw Factory for the EventTicketsFragmentModule binding named in the class,
 * carrying Dagger's generated, qualifier and scope metadata annotations.
 */
package com.galrotro.android.dayofevent.eventtickets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}

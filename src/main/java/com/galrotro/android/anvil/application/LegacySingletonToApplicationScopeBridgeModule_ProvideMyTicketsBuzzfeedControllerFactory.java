/*
 * Dagger Factory for the bridge module's my-tickets controller binding, imported from the
 * day-of-event API package. A component obtains the controller by calling get() on this object.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideMyTicketsBuzzfeedControllerFactory implements Factory<MyTicketsBuzzfeedController> {
  @Override
  public MyTicketsBuzzfeedController get() {
    throw null;
  }
}
